/*
 * Opens the category screen from the mall tab's category icon and checks that choosing
 * sub-category K11 starts a search. The search carries the sub-category's name and lists its two
 * products. The second-level adapter mixes ClassificationBean rows with other items, so the test
 * finds the row by type and id.
 */
package com.belrivel.member.mall.ui.classification;

import androidx.recyclerview.widget.RecyclerView;

import com.belrivel.common.network.entities.ClassificationResult.ClassificationBean;
import com.belrivel.common.network.entities.ProductEntity;
import com.belrivel.member.AppTestRunner;
import com.belrivel.member.mall.MallTestSupport;
import com.belrivel.member.mall.ui.search.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.stream.Collectors;

import app.util.UserStore;
import backend.StubBackend;

import static com.belrivel.member.AppTestRunner.await;
import static org.junit.Assert.assertEquals;

@RunWith(AppTestRunner.class)
public class ClassificationActivityTest {

    /** The mall tab's category icon, then a sub-category, opens its products' search. */
    @Test
    public void aSubCategoryOpensTheSearchOfItsProducts() {
        StubBackend.shared().reset();
        UserStore.setToken(StubBackend.shared().login("13800000001"));
        MallTestSupport.mallTab().findViewById(app.R.id.category_iv).performClick();
        ClassificationActivity page = MallTestSupport.next();
        await(() -> page.twoAdapter.getItemCount() > 0);

        RecyclerView sections = page.findViewById(app.R.id.rv_two);
        // Walks the adapter until it finds a ClassificationBean with id K11; the loop has no
        // bound, so K11 must be present.
        int position = 0;
        while (!(page.twoAdapter.getItem(position) instanceof ClassificationBean)
                || !"K11".equals(((ClassificationBean) page.twoAdapter.getItem(position)).id)) position++;
        sections.findViewHolderForAdapterPosition(position).itemView.performClick();

        SearchActivity search = MallTestSupport.next();
        // The sub-category's name, not its id, is passed as the search key.
        assertEquals("花草茶", search.getIntent().getStringExtra("searchKey"));
        await(() -> search.viewModel.products.size2() == 2);
        // Names are sorted before comparing so the backend's order does not matter.
        assertEquals("[红枣枸杞茶, 菊花茶]", search.viewModel.products.getValue().stream().map((ProductEntity p) -> p.name).sorted().collect(Collectors.toList()).toString());
    }
}
