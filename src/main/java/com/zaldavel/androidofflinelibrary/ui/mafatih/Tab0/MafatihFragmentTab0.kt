/*
 * Shows a date with a weekday list, a month card and a list of day actions. fillTree subscribes to
 * two date streams from MafatihDateUtilOld, and each IntArray they emit goes to fillTreeBy, which
 * fills the date texts. fillTreeBy then builds the fixed weekday tree, sets up the month card and
 * starts an async repository query whose result fillDayActionTree renders. Every subscription
 * shares one CompositeDisposable that onDestroyView disposes. Since both streams can emit, the
 * whole screen can be rebuilt more than once, and every card is cleared before it is refilled.
 */
package com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import com.zaldavel.androidofflinelibrary.R
import com.zaldavel.androidofflinelibrary.ui.mafatih.BaseMafatihFragment
import com.zaldavel.androidofflinelibrary.ui.mafatih.MafatihMonthActionActivity
import com.zaldavel.androidofflinelibrary.ui.mafatih.Tab0.MafatihFragmentPresenter0.MafatihFragmentView0
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolderNoBorder
import com.zaldavel.androidofflinelibrary.ui.mafatih.tree.TreeViewHolderNoBorder.TreeViewItem
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihDateUtil
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihDateUtilOld
import com.zaldavel.androidofflinelibrary.ui.mafatih.utils.MafatihSpecialDayUtil
import com.zaldavel.commonlibraries.views.TextViewNormal
import com.zaldavel.data.database.DataRepositoryImpl
import com.zaldavel.data.database.models.AmalMonth
import com.unnamed.b.atv.model.TreeNode
import com.unnamed.b.atv.view.AndroidTreeView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import java.util.Calendar

/**
 * fillTree overrides MafatihFragmentView0 and is where the date streams start; createPresenter
 * provides the presenter that goes with this view.
 */
class MafatihFragmentTab0 : BaseMafatihFragment<MafatihFragmentView0, MafatihFragmentPresenter0>(), MafatihFragmentView0 {

  /**
   * Holds the date-stream subscriptions and the day-action query so one dispose call in
   * onDestroyView ends them all.
   */
  private val subscriptions = CompositeDisposable()

  companion object {

    @JvmStatic
    fun newInstance(): MafatihFragmentTab0 {

      val tab = MafatihFragmentTab0()
      // Sets an empty Bundle so arguments is non-null even though nothing is stored in it.
      tab.arguments = Bundle()

      return tab

    }

  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // Inflate the layout for this fragment
    return inflater.inflate(R.layout.fragment_mafatih_fragment_tab0, container, false)
  }

  override fun onDestroyView() {
    // Disposing here stops the date streams from calling fillTreeBy, and the day-action query from
    // calling fillDayActionTree, which need requireView(), after the view is gone.
    subscriptions.dispose()
    super.onDestroyView()
  }

  /**
   * dayActions must not be null and must not contain null items, because both are force-unwrapped.
   * An empty list hides both the header text and the card; otherwise each action becomes one flat
   * child of a new root, built with level 2 where the weekday items use 1.
   */
  private fun fillDayActionTree(
    dayActions: List<AmalMonth?>?,
    ampm: String
  ) {

    val textViewNormal = requireView().findViewById<TextViewNormal>(R.id.special_event_text)

    // Only the exact string "am" selects title0; "pm" or any other value shows title0_1.
    if (ampm == "am") {
      textViewNormal.text = context?.resources?.getString(R.string.title0)
    } else {
      textViewNormal.text = context?.resources?.getString(R.string.title0_1)
    }

    if (dayActions!!.isEmpty()) {
      textViewNormal.visibility = View.GONE

      val specialEventTree = requireView().findViewById<CardView>(R.id.special_event_tree)
      specialEventTree.visibility = View.GONE
    } else {
      textViewNormal.visibility = View.VISIBLE

      val specialEventTree = requireView().findViewById<CardView>(R.id.special_event_tree)
      specialEventTree.visibility = View.VISIBLE

      val treeRoot = TreeNode.root()

      for (monthAction in dayActions) {

        TreeViewItem(
          monthAction!!.title,
          monthAction.link,
          2
        ).let { treeViewItem ->
          TreeNode(treeViewItem).let { treeNode -> treeRoot.addChild(treeNode) }
        }

      }

      val treeView = AndroidTreeView(activity, treeRoot)
      treeView.setDefaultAnimation(false)
      treeView.setDefaultContainerStyle(R.style.TreeNodeStyle2)
      treeView.setDefaultViewHolder(TreeViewHolderNoBorder::class.java)

      treeView.setDefaultNodeClickListener(getNodeClickListener())

      (requireView().findViewById<CardView>(R.id.special_event_tree)).run {
        // Clearing first means a second call, for example from the other date stream, replaces the
        // old tree instead of stacking a second one under it.
        removeAllViews()
        addView(treeView.view)
      }
    }
  }

  /**
   * dayOfWeek is matched against java.util.Calendar constants (SUNDAY = 1 through SATURDAY = 7).
   * Each known day adds between two and seven fixed title and path items; Friday has the most.
   */
  private fun fillDayTree(dayOfWeek: Int) {
    val treeRoot = TreeNode.root()

    when (dayOfWeek) {
      Calendar.SATURDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم السبت",
              "OEBPS/Text/40.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة النبي(صلى الله عليه وآله وسلم)",
              "OEBPS/Text/64.xhtml",
              1
            )
          )
        )
      }
      Calendar.SUNDAY -> {

        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الأحد",
              "OEBPS/Text/34.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة أمير المؤمنين (عليه السلام)",
              "OEBPS/Text/66.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة الزهراء (سلام الله عليها)",
              "OEBPS/Text/67.xhtml",
              1
            )
          )
        )
      }

      Calendar.MONDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الاثنين",
              "OEBPS/Text/35.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة الحسن (عليه السلام)",
              "OEBPS/Text/69.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة الحسين (عليه السلام)",
              "OEBPS/Text/70.xhtml",
              1
            )
          )
        )
      }

      Calendar.TUESDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الثلاثاء",
              "OEBPS/Text/36.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة ثلاثة من الأئمة(عليهم السلام)",
              "OEBPS/Text/71.xhtml",
              1
            )
          )
        )
      }

      Calendar.WEDNESDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الأربعاء",
              "OEBPS/Text/37.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة أربعة من الائمة(عليهم السلام)",
              "OEBPS/Text/72.xhtml",
              1
            )
          )
        )
      }

      Calendar.THURSDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الخميس",
              "OEBPS/Text/38.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة الإمام العسكري(عليه السلام)",
              "OEBPS/Text/73.xhtml",
              1
            )
          )
        )
      }

      Calendar.FRIDAY -> {
        treeRoot.addChildren(
          TreeNode(
            TreeViewItem(
              "دعاء يوم الجمعة",
              "OEBPS/Text/39.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "فضل ليلة الجمعة ونهارها وأعمالها",
              "OEBPS/Text/41.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "أعمال ليلة الجمعة",
              "OEBPS/Text/42.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "أعمال نهار الجمعة",
              "OEBPS/Text/43.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "أعمال ظهر يوم الجمعة",
              "OEBPS/Text/60.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "أعمال عصر الجمعة",
              "OEBPS/Text/61.xhtml",
              1
            )
          ),
          TreeNode(
            TreeViewItem(
              "زيارة الإمام الحجة المنتظر(عليه السلام)",
              "OEBPS/Text/74.xhtml",
              1
            )
          )
        )
      }
      else -> {
        // An unmatched value leaves day_tree exactly as it was, and returning here also keeps
        // treeRoot.children[0] below from running on an empty root.
        return
      }
    }

    val treeView = AndroidTreeView(activity, treeRoot)
    treeView.setDefaultAnimation(false)
    treeView.setDefaultContainerStyle(R.style.TreeNodeStyle2)
    treeView.setDefaultViewHolder(TreeViewHolderNoBorder::class.java)

    treeView.setDefaultNodeClickListener(getNodeClickListener())

    // Every branch above adds at least two children, so index 0 exists; only the first item is
    // expanded.
    treeView.expandNode(treeRoot.children[0])

    (requireView().findViewById<CardView>(R.id.day_tree)).run { visibility = View.VISIBLE }

    (requireView().findViewById<CardView>(R.id.day_tree)).run {
      removeAllViews()
      addView(treeView.view)
    }
  }

  @SuppressLint("SetTextI18n")
  private fun showMonthAction(month: Int) {
    requireView().findViewById<TextViewNormal>(R.id.month_text).run {
      // month is 1-based: month 1 reads ALL_AR_MOUNTH[0], and a value outside the array's range
      // throws here.
      text = MafatihDateUtil.AMAL_MAH + " " + MafatihDateUtil.ALL_AR_MOUNTH[month - 1]
    }

    requireView().findViewById<CardView>(R.id.month_layout).run {
      // Months 4 and 5 use INVISIBLE rather than GONE, so the card keeps its space in the layout.
      visibility =
        if (month == 4
          || month == 5
        ) View.INVISIBLE else View.VISIBLE

      // The listener is replaced on every call, so the month that opens is always the one from the
      // latest date emission.
      setOnClickListener {
        val intent = Intent(this@MafatihFragmentTab0.context, MafatihMonthActionActivity::class.java)
        intent.putExtra(MafatihMonthActionActivity.EXTRA_MONTH_NUMBER, month)
        startActivity(intent)
      }

    }
  }

  @SuppressLint("SetTextI18n")
  override fun fillTree() {
    // A new MafatihDateUtilOld is created for each call. An error in either stream is only
    // printed, and null emissions are dropped, so the screen keeps whatever an earlier emission
    // drew.
    MafatihDateUtilOld(context).run {
      subscriptions.add(
        todayOffline.subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(object : DisposableSubscriber<IntArray>() {
            override fun onComplete() {

            }

            override fun onNext(dateTime: IntArray?) {
              if (dateTime != null) fillTreeBy(dateTime)
            }

            override fun onError(e: Throwable?) {
              e?.printStackTrace()
            }
          })
      )

      subscriptions.add(
        todayOnline.subscribeOn(Schedulers.computation())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeWith(object : DisposableSubscriber<IntArray>() {
            override fun onComplete() {

            }

            override fun onNext(dateTime: IntArray?) {
              if (dateTime != null) fillTreeBy(dateTime)
            }

            override fun onError(e: Throwable?) {
              e?.printStackTrace()
            }
          })

      )
    }
  }


  /**
   * Expects at least four values: [0] year, [1] 1-based month, [2] day, [3] day of week in
   * Calendar numbering. That last value indexes ALL_DAYS after subtracting one and is also passed
   * to fillDayTree. Example: [y, 9, 3, 6] shows ALL_DAYS[5] and builds the Friday tree.
   */
  fun fillTreeBy(dateTime: IntArray) {
    val year = dateTime[0]
    val month = dateTime[1]
    val day = dateTime[2]
    val dayOfWeek = dateTime[3]

    requireView().findViewById<TextViewNormal>(R.id.day_name).run {
      text = MafatihDateUtil.ALL_DAYS[dayOfWeek - 1]
    }

    requireView().findViewById<TextViewNormal>(R.id.today_action_text).run {
      text = MafatihDateUtil.AMAL_YOM + " " + MafatihDateUtil.ALL_DAYS[dayOfWeek - 1]
    }

    // Month 9 alone gets SHAHR between the day and the month name, giving "3 SHAHR <name> y" for
    // day 3; other months give "day <name> year".
    if (month == 9) {
      requireView().findViewById<TextViewNormal>(R.id.date).run {
        text = day.toString() + " " + MafatihDateUtil.SHAHR + " " + MafatihDateUtil.ALL_AR_MOUNTH[month - 1] + " " +
          year
      }
    } else {
      requireView().findViewById<TextViewNormal>(R.id.date).run {
        text = day.toString() + " " + MafatihDateUtil.ALL_AR_MOUNTH[month - 1] + " " +
          year
      }
    }

    // The weekday tree and the month card are filled synchronously, while the day actions arrive
    // later on the main thread, after the query finishes on the io scheduler.
    fillDayTree(dayOfWeek)

    showMonthAction(month)

    showDayAction(month, day)

  }

  /**
   * If getAMPM returns null nothing happens, and the day-action card keeps its earlier state.
   * Otherwise the query uses the given month and day, unless the result says "pm" with tomorrow
   * set, in which case tomorrow's date replaces them.
   */
  fun showDayAction(
    month: Int,
    day: Int
  ) {

    MafatihSpecialDayUtil.getInstance(
      requireContext()
    ).let {
      it.getAMPM(
        requireContext()
      )?.run {

        Log.e("showDayAction", "ampm: " + this.ampm+ " - tomorrow: "+this.tomorrow)

        var actionMonth = month
        var actionDay = day

        // if we should decide base on tomorrow
        if (this.ampm == "pm" && this.tomorrow) {
          // tomorrowOffline is read synchronously from a fresh MafatihDateUtilOld; only [1] month
          // and [2] day are used. Example: pm with tomorrow set and tomorrowOffline = [y, 9, 2,
          // ...] queries month 9, day 2 with "pm".
          MafatihDateUtilOld(context).tomorrowOffline.run {
            actionMonth = this[1]
            actionDay = this[2]
          }
        }

        // load the day's actions and fill the tree with them; onDestroyView disposes the query
        subscriptions.add(DataRepositoryImpl.getInstance().getMonthAction(
          actionMonth,
          actionDay, this.ampm
        )
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(object : Consumer<MutableList<AmalMonth>> {
            override fun accept(dayActions: MutableList<AmalMonth>) {

              // this@run is needed because a bare this here is the Consumer. The same ampm that
              // chose the query also chooses the header title.
              fillDayActionTree(dayActions, this@run.ampm)

            }

          }, Consumer<Throwable> { it.printStackTrace() }))

      }
    }


  }

  /**
   * Returns a new presenter with no arguments each time it is called.
   */
  override fun createPresenter(): MafatihFragmentPresenter0 {
    return MafatihFragmentPresenter0()
  }
}
