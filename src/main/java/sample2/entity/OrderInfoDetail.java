/*
 * JPA entity for one order line, holding a product name, price and quantity, tied to its OrderInfo
 * through a many-to-one link.
 */
package sample2.entity;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

@Entity
public class OrderInfoDetail {
	
	@Id
	private int id;
	
	/**
	 * Owning side, so this field decides the stored foreign key that OrderInfo.orderDetailList
	 * reads through mappedBy.
	 */
	@ManyToOne
	private OrderInfo orderInfo;
	
	private String productName;
	
	private int productPrice;
	
	private int quantity;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public OrderInfo getOrderInfo() {
		return orderInfo;
	}

	/**
	 * This changes only this side; an already loaded OrderInfo list does not gain or lose this
	 * line.
	 */
	public void setOrderInfo(OrderInfo orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public int getProductPrice() {
		return productPrice;
	}

	public void setProductPrice(int productPrice) {
		this.productPrice = productPrice;
	}

	public int getQuantity() {
		return quantity;
	}

	public void setQuantity(int quantity) {
		this.quantity = quantity;
	}
}
