package app.news.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import app.news.details.NewsDetailsFragment;
import br.com.garlebex.roadcardapp.R;
import br.com.garlebex.roadcardapp.SignedIn;
import br.com.garlebex.roadcardapp.Steps;
import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.model.NewsOrTips;
import br.com.garlebex.roadcardapp.ui.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import standin.StandIn;

/** News and tips: the list from the stand-in, an item's details with its image, shared. */
@RunWith(RobolectricTestRunner.class)
public class NewsFragmentTest {

    /** What the home's "see all" news or tips link does (app.dashboard.home.NewsClickListener, TipsClickListener). */
    private static void seeAll(MainActivity main, NewsOrTips type) {
        main.getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, NewsFragment.Companion.newInstance(type, true), NewsFragment.class.getName())
                .addToBackStack("BACKSTACK").commit();
    }

    private static RecyclerView newsList(MainActivity main) {
        Fragment news = main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        return news instanceof NewsFragment && news.getView() != null ? news.getView().findViewById(R.id.recycler_news) : null;
    }

    @Test
    public void theNewsListShowsTheStandInsItemsAndOpensAnItemsDetails() throws Exception {
        MainActivity main = SignedIn.home();
        seeAll(main, NewsOrTips.NEWS);
        assertTrue(SignedIn.idleUntil(() -> newsList(main) != null && newsList(main).getAdapter() != null
                && newsList(main).getChildCount() == 2));
        RecyclerView list = newsList(main);
        assertEquals("Nova tabela de frete mínimo", ((TextView) list.getChildAt(0).findViewById(R.id.itemTitleCardTextView)).getText().toString());
        assertEquals("02/05/2024", ((TextView) list.getChildAt(0).findViewById(R.id.itemDateCardTextView)).getText().toString());
        assertTrue("the loading overlay closes", SignedIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment") == null));

        Steps.press(list.getChildAt(1).findViewById(R.id.layoutEachNews));
        assertTrue(SignedIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof NewsDetailsFragment));
        NewsDetailsFragment details = (NewsDetailsFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals("Pedágio com cartão na Via Dutra", ((TextView) details.requireView().findViewById(R.id.newsTitle)).getText().toString());
        ImageView image = details.requireView().findViewById(R.id.itemImageCard);
        assertTrue("the image comes from noticias-dicas/news/2/download", SignedIn.idleUntil(() -> image.getDrawable() instanceof BitmapDrawable));
        assertTrue(StandIn.state().requests().contains(
                "GET backend.example /caminhoneiro-backend/api/v06/middleware/noticias-dicas/news/2/download -> 200"));

        // Sharing: the person picks an app in the system chooser, which is handed the image through the FileProvider.
        Steps.press(details.requireView().findViewById(R.id.shareNews));
        Intent chooser = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(chooser, shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(chooser, Activity.RESULT_OK, new Intent().setClassName("com.whatsapp", "com.whatsapp.ContactPicker"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent shared = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        assertEquals("br.com.garlebex.roadcardapp", ((Uri) shared.getParcelableExtra(Intent.EXTRA_STREAM)).getAuthority());

        // Sharing again writes the image anew and sends it too.
        Steps.press(details.requireView().findViewById(R.id.shareNews));
        Intent again = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(again, shadowOf(main).getNextStartedActivity());
        shadowOf(main).receiveResult(again, Activity.RESULT_OK, new Intent().setClassName("com.whatsapp", "com.whatsapp.ContactPicker"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_SEND, shadowOf(main).getNextStartedActivity().getAction());
    }

    @Test
    public void aYoutubeLinkWithoutAVideoParameterShowsItsCardInThePlayer() throws Exception {
        MainActivity main = SignedIn.home();
        seeAll(main, NewsOrTips.NEWS);
        assertTrue(SignedIn.idleUntil(() -> newsList(main) != null && newsList(main).getAdapter() != null
                && newsList(main).getChildCount() == 2));
        // The backend's item carries a YouTube link in its embed form.
        NewsAdapter adapter = (NewsAdapter) newsList(main).getAdapter();
        News item = adapter.newsList.get(0);
        adapter.newsList.set(0, new News(item.getId(), item.getTitle(), "https://www.youtube.com/embed/M7lc1UVf-VE",
                item.getDate(), item.getText(), "N", null, item.getType()));
        adapter.notifyItemChanged(0);
        newsList(main).measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        newsList(main).layout(0, 0, 480, 2000);

        assertEquals(View.VISIBLE, newsList(main).getChildAt(0).findViewById(R.id.youtube_player_view).getVisibility());
        assertEquals("Nova tabela de frete mínimo", ((TextView) newsList(main).getChildAt(0).findViewById(R.id.itemTitleCardTextView)).getText().toString());
    }

    @Test
    public void aFailedLoadClosesTheLoadingOverlay() throws Exception {
        MainActivity main = SignedIn.home();
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, false, NetworkInfo.State.DISCONNECTED));
        seeAll(main, NewsOrTips.TIPS);
        assertTrue(SignedIn.idleUntil(() -> newsList(main) != null));
        assertTrue(SignedIn.idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("LoadingScreenFragment") == null));
        assertEquals(null, newsList(main).getAdapter());
    }
}
