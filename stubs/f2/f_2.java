// Stands in for the Play Billing library's BillingFlowParams (shrunken name): a buy request and its builders.
package f2;

import java.util.List;

public final class f_2 {

    // the products to buy
    public final List<b_2> a;

    f_2(List<b_2> a) {
        this.a = a;
    }

    public static final class a_2 {
        List<b_2> a;

        public void b(List<b_2> list) {
            a = list;
        }

        public f_2 a() {
            return new f_2(a);
        }
    }

    // one product of a buy request
    public static final class b_2 {
        public final billing.ProductDetails a;

        b_2(billing.ProductDetails a) {
            this.a = a;
        }

        public static final class a_2 {
            billing.ProductDetails a;

            public void b(billing.ProductDetails details) {
                a = details;
            }

            public b_2 a() {
                return new b_2(a);
            }
        }
    }
}
