/*
 * Holds the DriverRepository and two SingleLiveEvent streams, one carrying ArrayList of News and
 * one carrying a NewsOrTips value. These payload types match what NewsListObserver and
 * TipsLabelObserver cast their emissions to.
 */
package app.news.ui;

import br.com.garlebex.roadcardapp.data.model.News;
import br.com.garlebex.roadcardapp.data.model.NewsOrTips;

import app.api.repository.DriverRepository;
import app.ui.base.DriverInfoViewModel;
import p.a.a.a.d2.r.event.SingleLiveEvent;

import java.util.ArrayList;

public final class NewsViewModel extends DriverInfoViewModel {
    public final DriverRepository driverRepository;
    public final SingleLiveEvent<ArrayList<News>> newsLiveData;
    public final SingleLiveEvent<NewsOrTips> tipsLiveData;

    public NewsViewModel(DriverRepository driverRepository) {
        super();
        this.driverRepository = driverRepository;
        this.newsLiveData = new SingleLiveEvent<>();
        this.tipsLiveData = new SingleLiveEvent<>();
    }

    /**
     * Static int table filled once when the class initialises, holding 2 then 1; the enum is
     * touched first, so NewsOrTips is initialised before the array is built.
     */
    public static final class WhenMappings {
        public static final int[] $SwitchMap$br$com$garlebex$roadcardapp$data$model$NewsOrTips;

        static {
            NewsOrTips.values();
            NewsOrTips tips = NewsOrTips.TIPS;
            NewsOrTips news = NewsOrTips.NEWS;
            $SwitchMap$br$com$garlebex$roadcardapp$data$model$NewsOrTips = new int[]{2, 1};
        }
    }
}
