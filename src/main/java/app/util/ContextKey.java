/*
 * Empty key type; TransactionElement uses one instance as its lookup key.
 */
package app.util;

import coroutines.Key;

public final class ContextKey implements Key {
}
