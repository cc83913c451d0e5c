/*
 * Shows a paged tutorial whose pages, header and buttons depend on a TutorialType passed as the
 * "tutorialType" intent extra, which createIntent writes and the tutorialType getter reads back on
 * every access. onCreate calls buildTutorials to get the pages. That call also sets the title or
 * the skip and checkbox visibility. onCreate then hands the pages to TutorialPagerAdapter, adds
 * one indicator dot per page when there are several, and sizes the pager. In onClick the next and
 * skip buttons either advance currentPage or finish. The finishing paths and executeBack call
 * saveDoNotShowPreference, which writes a per-type false flag to the "com.roadcard.android.prefs"
 * file only when the checkbox is ticked.
 */
package br.com.garlebex.roadcardapp.ui.tutorial

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.tutorial.TutorialItem
import app.tutorial.TutorialPageListener
import app.tutorial.TutorialPagerAdapter
import app.ui.base.BaseActivity
import br.com.garlebex.roadcardapp.R
import br.com.garlebex.roadcardapp.data.model.TutorialType
import java.io.Serializable
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.activity_tutorial.*

class TutorialActivity : BaseActivity(), View.OnClickListener {
    // Index of the page the next button counts from; in this class only onClick changes it, adding
    // one and scrolling the pager there while it is below buildTutorials().lastIndex. It starts at
    // 0 in each new instance, matching the pager's first page.
    var currentPage: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tutorial)

        // This must follow setContentView because buildTutorials also changes views from the
        // layout. It casts tutorialType to TutorialType, so an activity started without the extra
        // fails here.
        val tutorials = buildTutorials()
        val adapter =
            TutorialPagerAdapter(
                this,
                tutorials,
                tutorialType as TutorialType
            )
        viewPager.adapter = adapter

        // A single page needs no dots, so the button is shown at once. The else branch needs at
        // least one page, because dotsList.first() throws on an empty list.
        if (adapter.count == 1) {
            layout_page_indicator.visibility = View.GONE
            callNextActionButton.visibility = View.VISIBLE
        } else {
            // Dots are added in page order, so index i in this list is the dot for pager position
            // i.
            val dotsList = arrayListOf<ImageView>()
            // 10dp converted to pixels and truncated by toInt: 20px at density 2.0, 15px at 1.5.
            // The same value is used for width and height, so each dot is square.
            val dimension =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    10f,
                    resources.displayMetrics
                ).toInt()
            // 6dp on each side of every dot, for example 12px left and right at density 2.0, which
            // puts 24px between neighbouring dots.
            val margin =
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6f, resources.displayMetrics)
                    .toInt()

            // Every dot starts with the hollow drawable; only the first is switched to filled
            // after the loop.
            for (i in 0 until adapter.count) {
                val imageView = ImageView(this)
                imageView.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.circle_not_filled
                    )
                )
                dotsList.add(imageView)

                // Each dot gets its own LayoutParams with horizontal margins only, so dots line up
                // without vertical spacing.
                val params = LinearLayout.LayoutParams(dimension, dimension)
                params.setMargins(margin, 0, margin, 0)
                layout_page_indicator.addView(imageView, params)
            }

            // The first dot starts filled, and TutorialPageListener receives the dot list to update
            // them as pages change.
            dotsList.first().setImageDrawable(ContextCompat.getDrawable(this, R.drawable.circle_filled))
            viewPager.addOnPageChangeListener(
                TutorialPageListener(
                    this,
                    adapter,
                    dotsList
                )
            )
        }

        // The pager takes 58% of the screen height
        val params = viewPager.layoutParams
        val display = Point()
        display.x =
            (resources.configuration.screenWidthDp * resources.displayMetrics.density + 0.5).roundToInt()
        // Converts dp to pixels. For 640dp at density 2.0: 1280, which rounds to
        // 1280.
        display.y =
            (resources.configuration.screenHeightDp * resources.displayMetrics.density).roundToInt()
        // toInt truncates, so 1280 * 0.58 = 742.4 becomes 742px. The height is set in onCreate,
        // before the first layout pass.
        params.height = (display.y * 0.58).toInt()

        // Both buttons go to onClick, which tells them apart by view id.
        callNextActionButton.setOnClickListener(this)
        skipButton.setOnClickListener(this)
    }

    // Stores the checkbox choice before delegating to BaseActivity.executeBack, so leaving this
    // way records the same per-type flag that skip does.
    override fun executeBack(view: View?) {
        saveDoNotShowPreference()
        super.executeBack(view)
    }
    override fun onClick(view: View?) {

        when(view?.id) {
            R.id.callNextActionButton -> {
                when (tutorialType) {
                    // FINANCIAL writes false under "prefs_tutorial_financial" whatever the
                    // checkbox says, and finishes from any page. It does not go through
                    // saveDoNotShowPreference.
                    TutorialType.FINANCIAL -> {
                        getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean(
                                "prefs_tutorial_financial",
                                false
                            )
                            .apply()
                        finish()
                    }
                    // The two HOW_TO types finish on the first press and save nothing; showTitle
                    // has relabelled their button to ok_understood.
                    TutorialType.HOW_TO_LANTELIN -> {
                        finish()
                    }
                    TutorialType.HOW_TO_PAMCARD -> {
                        finish()
                    }
                    else -> {
                        // This covers WITHDRAW, STATION, RESCUE and TOKEN. buildTutorials runs
                        // again only for lastIndex, which also reloads strings and re-applies its
                        // visibility changes. Example: WITHDRAW has 3 pages, so lastIndex is 2.
                        // Presses at currentPage 0 and 1 move to pages 1 and 2, and the press at 2
                        // saves and finishes. RESCUE has one page, so its first press finishes.
                        if (currentPage == buildTutorials().lastIndex) {
                            saveDoNotShowPreference()
                            finish()
                        } else {
                            currentPage += 1
                            // currentPage is raised before the call so it already holds the target
                            // index; true makes the pager animate the move.
                            viewPager.setCurrentItem(currentPage, true)
                        }
                    }
                }
            }

            R.id.skipButton -> {
                when (tutorialType) {
                    // Skip saves the choice for these five types, subject to the checkbox, and
                    // finishes from any page. buildTutorials only makes the skip button visible
                    // for types other than the two HOW_TO ones.
                    TutorialType.FINANCIAL,
                    TutorialType.STATION,
                    TutorialType.WITHDRAW,
                    TutorialType.RESCUE,
                    TutorialType.TOKEN -> {
                        saveDoNotShowPreference()
                        finish()
                    }
                    TutorialType.HOW_TO_LANTELIN -> {
                        // NÃO FAZ NADA
                    }
                    TutorialType.HOW_TO_PAMCARD -> {
                        // NÃO FAZ NADA
                    }
                    else -> {

                    }
                }
            }
        }
    }

    // Returns a new list on each call, in display order. Page counts are FINANCIAL 2, WITHDRAW 3,
    // STATION 3, HOW_TO_PAMCARD 5, HOW_TO_LANTELIN 2, RESCUE 1 and TOKEN 2. Any other type gives
    // an empty list, which onCreate's dot setup cannot handle. Besides building the list it
    // updates views, so the content view must already be set.
    fun buildTutorials() : List<TutorialItem>{
        val tutorials: MutableList<TutorialItem> = arrayListOf()
        // Throws when the extra is absent, since null cannot be cast to the non-null TutorialType.
        val type = tutorialType as TutorialType
        when (type) {
            TutorialType.FINANCIAL -> {
                // Both FINANCIAL pages share the same title and image; only the text differs.
                tutorials.add(
                    TutorialItem(
                        getString(R.string.transactions_title),
                        getString(R.string.financial_text_1),
                        R.drawable.ic_tutorial_lancamento_one))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.transactions_title),
                        getString(R.string.financial_text_2),
                        R.drawable.ic_tutorial_lancamento_one))
            }
            TutorialType.WITHDRAW -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.withdraw_title_1),
                        getString(R.string.withdraw_text_1),
                        R.drawable.ic_withdraw_one))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.withdraw_title_2),
                        getString(R.string.withdraw_text_2),
                        R.drawable.ic_network_two))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.withdraw_title_3),
                        getString(R.string.withdraw_text_3),
                        R.drawable.ic_withdraw_three))
            }
            TutorialType.STATION -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.station_title_1),
                        getString(R.string.station_text_1),
                        R.drawable.ic_station_one))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.station_title_2),
                        getString(R.string.station_text_2),
                        R.drawable.ic_network_two))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.station_title_3),
                        getString(R.string.station_text_3),
                        R.drawable.ic_withdraw_three))
            }
            TutorialType.HOW_TO_PAMCARD -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_pamcard_new_1_title),
                        getString(R.string.how_to_pamcard_new_1),
                        R.drawable.ic_how_to_pamcard_new_1))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_pamcard_new_2_title),
                        getString(R.string.how_to_pamcard_new_2),
                        R.drawable.ic_how_to_pamcard_new_1))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_pamcard_new_3_title),
                        getString(R.string.how_to_pamcard_new_3),
                        R.drawable.ic_how_to_pamcard_new_3))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_pamcard_new_4_title),
                        getString(R.string.how_to_pamcard_new_4),
                        R.drawable.ic_how_to_pamcard_new_4))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_pamcard_new_5_title),
                        getString(R.string.how_to_pamcard_new_5),
                        R.drawable.ic_how_to_pamcard_new_5)
                )
            }

            // The _2 strings come before _1 here, so the first page shows
            // how_to_lantelin_new_title_2. Both pages use the same image.
            TutorialType.HOW_TO_LANTELIN -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_lantelin_new_title_2),
                        getString(R.string.how_to_lantelin_new_2),
                        R.drawable.ic_how_to_lantelin_new_1)
                )

                tutorials.add(
                    TutorialItem(
                        getString(R.string.how_to_lantelin_new_title_1),
                        getString(R.string.how_to_lantelin_new_1),
                        R.drawable.ic_how_to_lantelin_new_1))
            }

            // With only one page, onCreate hides the indicator and shows the next button at once.
            TutorialType.RESCUE -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.rescue_title),
                        getString(R.string.rescue_description),
                        R.drawable.ic_rescue_tutorial))
            }

            TutorialType.TOKEN -> {
                tutorials.add(
                    TutorialItem(
                        getString(R.string.token_title_1),
                        getString(R.string.token_description_1),
                        R.drawable.img_gerar_token_1))

                tutorials.add(
                    TutorialItem(
                        getString(R.string.token_title_2),
                        getString(R.string.token_description_2),
                        R.drawable.ic_img_gerar_token))
            }
            else -> {

            }
        }

        // This second pass picks the header. The HOW_TO types get a title through showTitle, and
        // every other type shows the checkbox area and the skip button. For the HOW_TO types these
        // two views are left as the layout declares them.
        when (type) {
            TutorialType.HOW_TO_PAMCARD -> {
                showTitle(getString(R.string.pamcard_label))
            }
            TutorialType.HOW_TO_LANTELIN -> {
                showTitle(getString(R.string.lantelin))
            }
            else -> {
                doNotShowLayout.visibility = View.VISIBLE
                skipButton.visibility = View.VISIBLE
            }
        }

        return tutorials
    }

    // Shows the given title and relabels the next button to ok_understood. It is called only from
    // buildTutorials for the two HOW_TO types, so it runs again whenever buildTutorials does.
    fun showTitle(title: String) {
        tutorialTitleTextView.text = title
        tutorialTitleTextView.visibility = View.VISIBLE
        callNextActionButton.text = getString(R.string.ok_understood)

        if (tutorialType == TutorialType.HOW_TO_PAMCARD) {
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20f, resources.displayMetrics)
        }
    }

    // Does nothing unless checkbox_enable is checked. Each of the five flagged types writes false
    // under its own key in the private "com.roadcard.android.prefs" file. HOW_TO_PAMCARD,
    // HOW_TO_LANTELIN and any other type store nothing. apply() updates the in-memory preferences
    // at once and writes to disk in the background, so later reads see the value even though
    // finish() follows straight away.
    fun saveDoNotShowPreference() {
        if (checkbox_enable.isChecked) {
            when (tutorialType) {
                TutorialType.FINANCIAL -> {
                    getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            "prefs_tutorial_financial",
                            false
                        )
                        .apply()
                }
                TutorialType.WITHDRAW -> {
                    getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            "prefs_tutorial_withdraw",
                            false
                        )
                        .apply()
                }
                TutorialType.STATION -> {
                    getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            "prefs_tutorial_station",
                            false
                        )
                        .apply()
                }
                TutorialType.RESCUE -> {
                    getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            "prefs_tutorial_rescue",
                            false
                        )
                        .apply()
                }
                TutorialType.TOKEN -> {
                    getSharedPreferences("com.roadcard.android.prefs", Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean(
                            "prefs_tutorial_token",
                            false
                        )
                        .apply()
                }
                else -> {

                }
            }
        }
    }

    // Read from the intent on every access and never cached. It is null when there are no extras
    // or no "tutorialType" key. It is typed as Serializable, so when-branches compare it with
    // TutorialType constants and the other methods cast it.
    val tutorialType: java.io.Serializable?
        get() = intent?.extras?.takeIf { it.containsKey("tutorialType") }?.getSerializable("tutorialType")

    companion object {
        // @JvmStatic exposes createIntent to Java callers as a static method. The enum goes in as
        // a Serializable extra under the key the tutorialType getter reads, so starting the
        // activity this way lets the casts in onCreate and buildTutorials succeed.
        @JvmStatic
        fun createIntent(
            context: Context,
            tutorialType: TutorialType
        ): Intent {
            val intent = Intent(context, TutorialActivity::class.java)
            intent.putExtra("tutorialType", tutorialType)
            return intent
        }
    }
}
