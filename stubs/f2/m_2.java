// Stands in for the Play Billing library's QueryPurchasesParams (shrunken name) and its builder.
package f2;

public final class m_2 {

    // the product type
    public final String a;

    m_2(String a) {
        this.a = a;
    }

    public static final class a_2 {
        public String a;

        public m_2 a() {
            return new m_2(a);
        }
    }
}
