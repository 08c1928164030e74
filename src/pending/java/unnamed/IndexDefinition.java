/*
 * Describes a table's indexes: a name, a columns map and two key sets, with nested value types for
 * column lists, single-column options and sorted indexes. The shared DEFAULT factory builds an
 * instance from a database and a table name through vha.g. equals, hashCode and toString of each
 * type delegate to p2c helpers, so those helpers decide equality.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;
public final class IndexDefinition {
    public static final IndexDefinition.IndexFactory DEFAULT;

    public final Map columns;

    public final Set indexKeys;

    public final String name;

    public final Set uniqueKeys;

    /**
     * Value type for an index name, its table, its kind, and column and order lists. Every
     * constructor argument is checked for null through getClass.
     */
    public static final class IndexColumns {

        public final List columns;

        public final String kind;

        public final String name;

        public final List orders;

        public final String table;

        @Override
        public boolean equals(Object other) {
            return p2c.d(this, other);
        }

        @Override
        public int hashCode() {
            return p2c.i(this);
        }

        @Override
        public String toString() {
            return p2c.o(this);
        }

        public IndexColumns(String name, String table, String kind, List columns, List orders) {
            name.getClass();
            table.getClass();
            kind.getClass();
            columns.getClass();
            orders.getClass();
            this.name = name;
            this.table = table;
            this.kind = kind;
            this.columns = columns;
            this.orders = orders;
        }
    }

    public static final class IndexFactory {
        public IndexFactory() {
        }

        public IndexFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null database or table fails before the call reaches vha.g.
         */
        public final IndexDefinition create(oaa database, String table) {
            database.getClass();
            table.getClass();
            return vha.g(database, table);
        }
    }

    public static final class IndexOptions {

        public static final IndexDefinition.IndexOptions.Companion COMPANION;

        public final String collation;

        public final String column;
        public final int hash;
        public final int limit;

        public final String name;
        public final int order;
        public final boolean unique;

        /**
         * Holds no state and is created once, in the static block below.
         */
        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }

        static {
            COMPANION = new IndexDefinition.IndexOptions.Companion((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            return p2c.c(this, other);
        }

        @Override
        public int hashCode() {
            return p2c.h(this);
        }

        @Override
        public String toString() {
            return p2c.n(this);
        }

        /**
         * Name and column are checked for null but collation is not, so a null collation is stored
         * as given.
         */
        public IndexOptions(String name, String column, boolean unique, int limit, String collation, int order) {
            name.getClass();
            column.getClass();
            this.name = name;
            this.column = column;
            this.unique = unique;
            this.limit = limit;
            this.collation = collation;
            this.order = order;
            // The hash is derived once, at construction, from the column through vha.a.
            this.hash = vha.a(column);
        }

        /**
         * A zero or negative limit means no limit: limit 0 gives false, limit 16 gives true.
         */
        public final boolean hasLimit() {
            return this.limit > 0;
        }
    }

    public static final class SortedIndex {

        public static final IndexDefinition.SortedIndex.Companion COMPANION;

        public final List columns;

        public final String name;

        /**
         * orders is the only field of this type that is not final.
         */
        public List orders;
        public final boolean unique;

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            public Companion() {
            }
        }

        static {
            COMPANION = new IndexDefinition.SortedIndex.Companion((DefaultConstructorMarker) null);
        }

        @Override
        public boolean equals(Object other) {
            return p2c.e(this, other);
        }

        @Override
        public int hashCode() {
            return p2c.j(this);
        }

        @Override
        public String toString() {
            return p2c.p(this);
        }

        public SortedIndex(String name, boolean unique, List columns, List orders) {
            name.getClass();
            columns.getClass();
            orders.getClass();
            this.name = name;
            this.unique = unique;
            this.columns = columns;
            this.orders = orders;
            // Without explicit orders every column sorts ascending.
            if (orders.isEmpty()) {
                // A fresh list is built instead of filling the one passed in: columns [a, b] with
                // empty orders store ["ASC", "ASC"]. Non-empty orders are kept as passed, with no
                // check against the column count.
                int size = columns.size();
                ArrayList defaultOrders = new ArrayList<>(size);
                orders = defaultOrders;
                for (int i = 0; i < size; i++) {
                    defaultOrders.add("ASC");
                }
            }
            this.orders = orders;
        }
    }

    static {
        DEFAULT = new IndexDefinition.IndexFactory((DefaultConstructorMarker) null);
    }

    @Override
    public boolean equals(Object other) {
        return p2c.f(this, other);
    }

    @Override
    public int hashCode() {
        return p2c.k(this);
    }

    @Override
    public String toString() {
        return p2c.q(this);
    }

    /**
     * indexKeys alone is not null-checked, so a null set is accepted and stored.
     */
    public IndexDefinition(String name, Map columns, Set uniqueKeys, Set indexKeys) {
        name.getClass();
        columns.getClass();
        uniqueKeys.getClass();
        this.name = name;
        this.columns = columns;
        this.uniqueKeys = uniqueKeys;
        this.indexKeys = indexKeys;
    }
}
