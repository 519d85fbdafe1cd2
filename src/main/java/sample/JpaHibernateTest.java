package sample;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;

import org.hamcrest.CoreMatchers;
import org.junit.Assert;
import org.junit.Test;

import sample.entity.User;

/**
 * Each test builds its own factory and entity manager and closes them once its rows are read; every
 * test must start from a fresh schema or reuse of id "1" will collide with an earlier insert.
 */
public class JpaHibernateTest {
	
	private static final String PERSISTENCE_UNIT_NAME = "jpa-sample1";

	@Test
	public void insert() {
		// The unit name must match an entry in the persistence configuration;
		// createEntityManagerFactory fails if no provider offers it.
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();
		
		//データを登録
		User user = new User();
		user.setId("1");
		user.setName("Insert");
		user.setAge(10);
		//トランザクションを開始しpersistメソッドを実行
		entityManager.getTransaction().begin();
		entityManager.persist(user);
		entityManager.getTransaction().commit();
		//ここまでで確実に1件INSERTされている
		//永続化コンテキストをクリアし、キャッシュからではなくテーブルから取得させる
		entityManager.clear();
		
		//データ登録時と同じキーでテーブルから取得
		User actual = entityManager.find(User.class, "1");
		entityManager.close();
		factory.close();

		//データ登録時の情報と同じデータが取得できる
		Assert.assertThat(actual.getId(), CoreMatchers.is("1"));
		Assert.assertThat(actual.getName(), CoreMatchers.is("Insert"));
		// getAge is compared against a boxed 10, so it passes whether the property is int or
		// Integer.
		Assert.assertThat(actual.getAge(), CoreMatchers.is(10));
	}
	
	@Test
	public void update() {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();

		//データ登録
		User user = new User();
		user.setId("1");
		user.setName("Insert");
		user.setAge(10);
		entityManager.getTransaction().begin();
		entityManager.persist(user);
		entityManager.getTransaction().commit();
		entityManager.clear();
		
		//登録したデータの情報を取得
		user = entityManager.find(User.class, "1");
		//データの更新
		user.setName("Update");
		//データの再登録
		entityManager.getTransaction().begin();
		// No clear follows find, so the entity is still managed and merge returns it as it is; the
		// commit then writes the changed name as an update.
		entityManager.merge(user);
		entityManager.getTransaction().commit();
		entityManager.clear();
		
		//更新後の情報を取得
		User actual = entityManager.find(User.class, "1");
		entityManager.close();
		factory.close();
		//データの更新後の情報を確認
		Assert.assertThat(actual.getName(), CoreMatchers.is("Update"));
	}

	@Test
	public void delete() {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();

		//データの登録
		User user = new User();
		user.setId("1");
		user.setName("Insert");
		user.setAge(10);
		entityManager.getTransaction().begin();
		entityManager.persist(user);
		entityManager.getTransaction().commit();
		entityManager.clear();
		
		//登録したデータの情報を取得
		user = entityManager.find(User.class, "1");
		//データの削除
		entityManager.getTransaction().begin();
		// remove needs a managed instance, which is why the row is read again with find after the
		// earlier clear instead of passing the detached object.
		entityManager.remove(user);
		entityManager.getTransaction().commit();
		// Without this clear, find below could still answer from the context rather than the
		// table.
		entityManager.clear();
		
		//削除後の情報を取得
		User actual = entityManager.find(User.class, "1");
		entityManager.close();
		factory.close();
		//削除されたことでデータが取得できない
		Assert.assertThat(actual, CoreMatchers.nullValue());
	}
	
	@Test
	public void selectByPk() {
		EntityManagerFactory factory = Persistence.createEntityManagerFactory(PERSISTENCE_UNIT_NAME);
		EntityManager entityManager = factory.createEntityManager();

		//データを登録
		User user = new User();
		user.setId("1");
		user.setName("Insert");
		user.setAge(10);
		//トランザクションを開始しpersistメソッドを実行
		entityManager.getTransaction().begin();
		entityManager.persist(user);
		entityManager.getTransaction().commit();
		//ここまでで確実に1件INSERTされている
		//永続化コンテキストをクリアし、キャッシュからではなくテーブルから取得させる
		entityManager.clear();
		
		//データ登録時と同じキーでテーブルから取得
		User actual = entityManager.find(User.class, "1");
		entityManager.close();
		factory.close();
		
		Assert.assertThat(actual.getId(), CoreMatchers.is("1"));
		Assert.assertThat(actual.getName(), CoreMatchers.is("Insert"));
		Assert.assertThat(actual.getAge(), CoreMatchers.is(10));
	}

}
