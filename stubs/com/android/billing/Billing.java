// Stand-in for an in-app billing library: answers whether an item was bought; nothing is ever sold here.
package com.android.billing;

import java.util.HashSet;
import java.util.Set;

public final class Billing {

	private static final Set<String> purchased = new HashSet<String>();

	private Billing() {
	}

	/** False for every sku unless a test marked it paid. */
	public static synchronized boolean isPurchased(String sku) {
		return purchased.contains(sku);
	}

	/** Test hook, the only way to mark a sku paid (or unpaid again). The program must not call it. */
	public static synchronized void setPurchasedForTest(String sku, boolean paid) {
		if (paid) {
			purchased.add(sku);
		} else {
			purchased.remove(sku);
		}
	}
}
