// Stand-in for ObjectBox's io.objectbox.Transaction (objectbox-java 2.9.1), used on machines for which the registry
// serves no ObjectBox native library (Linux Arm). The in-memory box writes each put at once, so a transaction here
// only carries the cursor the generated code is handed.
package io.objectbox;

/** The write a cursor belongs to; the in-memory box opens one for each put. */
public class Transaction {
    /**
     * Unlike ObjectBox's Transaction, this one holds no native handle and has no commit or abort.
     */
    Transaction() {
    }
}
