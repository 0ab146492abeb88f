/* Stand-in for MobileAppTracker's event item (a tracking service's data): it keeps what it is given. */
package com.mobileapptracker;

public class MATEventItem {
	private final String item;
	private final int quantity;
	private final double unitPrice;
	private final double revenue;

	public MATEventItem(String item, int quantity, double unitPrice, double revenue) {
		this.item = item;
		this.quantity = quantity;
		this.unitPrice = unitPrice;
		this.revenue = revenue;
	}

	@Override
	public String toString() {
		return String.format("%s x%d @%.2f =%.2f", item, quantity, unitPrice, revenue);
	}
}
