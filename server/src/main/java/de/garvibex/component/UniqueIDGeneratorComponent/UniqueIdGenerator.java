package de.garvibex.component.UniqueIDGeneratorComponent;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Hands out ids that are unique within this process: the given name followed by a running number.
 */
public class UniqueIdGenerator {

	private static final AtomicLong counter = new AtomicLong();

	public static String generateUniqueID(String name) {
		return name + counter.incrementAndGet();
	}
}
