package app.notes;

import com.pririlin.CriminalLawAct1967.ShowFavList;

import java.util.List;

/**
 * Stores the returned product details on the favourites screen only when the billing result code
 * is 0.
 */
public final class FavListUpdateListener implements f2.i_2 {

    public final ShowFavList list;
    @Override
    public final void a(f2.g_2 BillingResult, List<f2.h_2> skuDetailsList) {
        // On any other code the earlier list is kept unchanged.
        if (BillingResult.a == 0)
            list.skuDetailsList = skuDetailsList;
    }

    public FavListUpdateListener(ShowFavList list) {

        this.list = list;
    }
}
