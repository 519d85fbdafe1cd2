/*
 * Stores one order with two detail rows through JPA, then reads them back from each side of the
 * relation to check the mapping. Both tests persist the order and its details in one transaction,
 * clear the persistence context so the next find must query the tables, and assert on what comes
 * back. Both reuse order id 1 and detail ids 1 and 2, so each expects to start with tables that do
 * not yet hold those rows.
 */
package sample2;

import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

import sample2.entity.OrderInfo;
import sample2.entity.OrderInfoDetail;

public class JpaHibernateTest2 {
	
	private static final String PERSISTENCE_UNIT_NAME = "jpa-sample2";

	@Test
	public void oneToMany() {
		// Each test opens its own factory, and so its own connection pool, and closes it once the
		// rows are read.
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();
		
		Date InsertDate = new Date();

		//注文情報を1件登録
		OrderInfo order = new OrderInfo();
		order.setId(1);
		order.setDate(InsertDate);
		
		//注文情報に紐づく詳細情報を2件登録
		OrderInfoDetail detail1 = new OrderInfoDetail();
		// Both details point to the same order object, giving the one order with two details that
		// the size check of 2 later expects.
		detail1.setId(1);
		detail1.setOrderInfo(order);
		detail1.setProductName("商品名1");
		detail1.setProductPrice(1000);
		detail1.setQuantity(1);
		OrderInfoDetail detail2 = new OrderInfoDetail();
		detail2.setId(2);
		detail2.setOrderInfo(order);
		detail2.setProductName("商品名2");
		detail2.setProductPrice(2000);
		detail2.setQuantity(2);
		//データの登録
		entityManager.getTransaction().begin();
		entityManager.persist(order);
		//注文情報を詳細情報より先に登録する
		entityManager.persist(detail1);
		entityManager.persist(detail2);
		entityManager.getTransaction().commit();

		//どちらからデータが取れているかわからなくする。
		entityManager.clear();
		
		//注文情報のデータを取得
		OrderInfo actual = entityManager.find(OrderInfo.class, 1);
		//注文情報のデータが取得できた場合
		Assert.assertThat(actual.getId(), CoreMatchers.is(1));
		//注文詳細情報のデータが紐づいており正しく取得できる
		List<OrderInfoDetail> orderDetailList = actual.getOrderDetailList();
		// The list size is read before the entity manager closes, so the details are loaded while
		// it is still open; the get calls below then work on elements already in memory.
		Assert.assertThat(orderDetailList.size(), CoreMatchers.is(2));
		entityManager.close();
		factory.close();
		
		// The assertions expect the list in id order, detail 1 at index 0 and detail 2 at index 1.
		OrderInfoDetail actualDetail1 = orderDetailList.get(0);
		// Expected values come from the objects built before the insert, since clear made the
		// found objects separate instances.
		Assert.assertThat(actualDetail1.getId(), CoreMatchers.is(detail1.getId()));
		Assert.assertThat(actualDetail1.getProductName(), CoreMatchers.is(detail1.getProductName()));
		Assert.assertThat(actualDetail1.getProductPrice(), CoreMatchers.is(detail1.getProductPrice()));
		Assert.assertThat(actualDetail1.getQuantity(), CoreMatchers.is(detail1.getQuantity()));
		
		OrderInfoDetail actualDetail2 = orderDetailList.get(1);
		Assert.assertThat(actualDetail2.getId(), CoreMatchers.is(detail2.getId()));
		Assert.assertThat(actualDetail2.getProductName(), CoreMatchers.is(detail2.getProductName()));
		Assert.assertThat(actualDetail2.getProductPrice(), CoreMatchers.is(detail2.getProductPrice()));
		Assert.assertThat(actualDetail2.getQuantity(), CoreMatchers.is(detail2.getQuantity()));
	}
	
	@Test
	public void ManyToOne() {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();
		
		Date InsertDate = new Date();

		//注文情報を1件登録
		OrderInfo order = new OrderInfo();
		order.setId(1);
		order.setDate(InsertDate);
		//注文情報の詳細を2件登録
		OrderInfoDetail detail1 = new OrderInfoDetail();
		detail1.setId(1);
		detail1.setOrderInfo(order);
		detail1.setProductName("商品名1");
		detail1.setProductPrice(1000);
		detail1.setQuantity(1);
		OrderInfoDetail detail2 = new OrderInfoDetail();
		detail2.setId(2);
		detail2.setOrderInfo(order);
		detail2.setProductName("商品名2");
		detail2.setProductPrice(2000);
		detail2.setQuantity(2);
		//DBにデータを登録
		entityManager.getTransaction().begin();
		entityManager.persist(order);
		entityManager.persist(detail1);
		entityManager.persist(detail2);
		entityManager.getTransaction().commit();

		//どちらからデータが取れているかわからなくする。
		entityManager.clear();
		//注文情報の詳細情報のデータを取得
		OrderInfoDetail actual = entityManager.find(OrderInfoDetail.class, 1);
		entityManager.close();
		factory.close();
		//注文情報の詳細情報を確認
		Assert.assertThat(actual.getId(), CoreMatchers.is(detail1.getId()));
		Assert.assertThat(actual.getProductName(), CoreMatchers.is(detail1.getProductName()));
		Assert.assertThat(actual.getProductPrice(), CoreMatchers.is(detail1.getProductPrice()));
		Assert.assertThat(actual.getQuantity(), CoreMatchers.is(detail1.getQuantity()));
		//注文詳細情報に関連付いた注文情報を取得
		OrderInfo actualOrder = actual.getOrderInfo();
		//注文情報の内容を確認
		Assert.assertThat(actualOrder.getId(), CoreMatchers.is(order.getId()));
	}
}
