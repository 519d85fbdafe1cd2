/*
 * JPA entity for an order: an int key, a timestamp, and the list of detail rows linked to it.
 */
package sample2.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
public class OrderInfo {
	
	@Id
	private int id;
	
	@Temporal(TemporalType.TIMESTAMP)
	private Date date;
	
	/**
	 * Inverse side of the link, because the foreign key is held by OrderInfoDetail.orderInfo; the
	 * list loads sorted by detail id.
	 */
	@OneToMany(mappedBy = "orderInfo")
	@OrderBy("id")
	private List<OrderInfoDetail> orderDetailList;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setDate(Date date) {
		this.date = date;
	}

	public List<OrderInfoDetail> getOrderDetailList() {
		return orderDetailList;
	}
}
