/*
 * Shows a list of schedule items in a RecyclerView, drawing each item either as a match row or as
 * a native ad row depending on its isNativeAd flag. Match rows are filled from the item on a full
 * bind. A later updateRemainingTime call sends a TimeUpdatePayload that rewrites only the
 * countdown text and the upcoming/live labels. Ad rows request an ad through AdLoader when bound
 * with isNativeAdLoaded false, and a success stores the ad in loadedAds and sets the flag so later
 * binds reuse it. The context saved in onCreateViewHolder is read with !! by image and ad loading,
 * so a holder must be created before any bind.
 */
package app.schedules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.viewbinding.RowNativeAdItemBinding
import app.viewbinding.RowSchedulesListBinding

import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.schedules.SchedulesItem
import com.stream.sportshd.cricketswitch.utils.CommonUtills

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

import views.hide
import views.show
import time.TimeUtils

class ScheduleAdapter(private var schedules: List<SchedulesItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Layout resource ids double as view type values, so getItemViewType and onCreateViewHolder
     * compare against the same two numbers.
     */
    private val scheduleLayoutId = R.layout.row_schedules_list_new
    private val adLayoutId = R.layout.row_native_ad_item

    /**
     * Reassigned from the parent on every onCreateViewHolder call and shared by all later binds
     * and ad loads.
     */
    private var context: Context? = null

    /**
     * Loaded ads by row position, so a loaded ad row bound again to any holder shows its ad.
     */
    private val loadedAds = HashMap<Int, NativeAd>()

    /**
     * Receives the clicked row's item from ScheduleRowHolder; while null, clicks on rows do
     * nothing.
     */
    var itemClickListener: ((SchedulesItem) -> Unit)? = null

    /**
     * Partial-bind payload carrying new countdown text and whether the match still counts as
     * upcoming.
     */
    data class TimeUpdatePayload(
        val remainingTime: String,
        val isUpcoming: Boolean
    )

    override fun getItemViewType(position: Int): Int {
        /**
         * A null or false isNativeAd gives the schedule layout, so only an explicit true makes an
         * ad row.
         */
        return if (schedules[position].isNativeAd == true) {
            adLayoutId
        } else {
            scheduleLayoutId
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        return when (viewType) {
            adLayoutId -> {
                val binding = RowNativeAdItemBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                NativeAdHolder(binding)
            }

            scheduleLayoutId -> {
                val binding = RowSchedulesListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ScheduleRowHolder(binding)
            }

            else -> {
                // Fallback to schedule layout
                val binding = RowSchedulesListBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                ScheduleRowHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        // Out-of-range positions are ignored, for example a bind that arrives after
        // updateSchedules swapped in a shorter list.
        if (position < 0 || schedules.size <= position) return

        when (getItemViewType(position)) {
            scheduleLayoutId -> {
                val holder = (holder as ScheduleRowHolder)

                // With payloads present, only the time views change and the method returns before
                // the full bind, so icons, names and venue keep their last values. Payloads are
                // applied in list order, so the last TimeUpdatePayload decides the final state.
                if (payloads.isNotEmpty()) {
                    payloads.forEach { payload ->
                        if (payload is TimeUpdatePayload) {
                            // Upcoming shows the countdown and the upcoming label. Otherwise the
                            // live label shows and the countdown is hidden, though its text is
                            // still replaced.
                            if (payload.isUpcoming) {
                                holder.binding.tvRemainingTime.text = payload.remainingTime
                                holder.binding.tvScheduleStatusUpcoming.show()
                                holder.binding.tvScheduleLiveStatus.hide()
                                holder.binding.tvRemainingTime.show()
                            } else {
                                holder.binding.tvRemainingTime.text = payload.remainingTime
                                holder.binding.tvScheduleStatusUpcoming.hide()
                                holder.binding.tvScheduleLiveStatus.show()
                                holder.binding.tvRemainingTime.hide()
                            }
                        }
                    }
                    return
                }

                val item = schedules[position]

                with(holder) {
                    // Set schedule name
                    binding.tvScheduleName.text = item.scheduleName

                    // Set current date
                    binding.tvScheduleTime.text = CommonUtills.getCurrentDateLabel()

                    // Get random sport icon
                    val homeTeamIcon = CommonUtills.getRandomSportIconRes()
                    // Each icon is drawn separately, so the two teams may get different fallback
                    // icons; each serves as both the placeholder and the error image.
                    val awayTeamIcon = CommonUtills.getRandomSportIconRes()

                    // Load home team icon
                    item.homeTeamImage?.let { imageUrl ->
                        if (imageUrl.isNotEmpty()) {
                            // Glide shows the fallback icon while loading and when the load fails.
                            // DiskCacheStrategy.ALL keeps both the fetched and the resized image
                            // on disk for later binds.
                            Glide.with(context!!)
                                .load(imageUrl)
                                .apply(
                                    RequestOptions()
                                        .placeholder(homeTeamIcon)
                                        .error(homeTeamIcon)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                )
                                .into(binding.ivHomeTeamIcon)
                        } else {
                            // An empty URL skips Glide; a null URL reaches the same fallback
                            // through the trailing elvis.
                            binding.ivHomeTeamIcon.setImageResource(homeTeamIcon)
                        }
                    } ?: binding.ivHomeTeamIcon.setImageResource(homeTeamIcon)

                    // Load away team icon
                    item.awayTeamImage?.let { imageUrl ->
                        if (imageUrl.isNotEmpty()) {
                            Glide.with(context!!)
                                .load(imageUrl)
                                .apply(
                                    RequestOptions()
                                        .placeholder(awayTeamIcon)
                                        .error(awayTeamIcon)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                )
                                .into(binding.ivAwayTeamIcon)
                        } else {
                            binding.ivAwayTeamIcon.setImageResource(awayTeamIcon)
                        }
                    } ?: binding.ivAwayTeamIcon.setImageResource(awayTeamIcon)

                    // Set team names
                    binding.tvHomeTeamName.text = item.homeTeamName
                    binding.tvAwayTeamName.text = item.awayTeamName

                    // Set venue
                    if (!item.venue.isNullOrEmpty()) {
                        // The prefix string is joined to the venue text; a null or empty venue
                        // shows the not-available string instead.
                        binding.tvVenue.text =
                            context?.resources?.getString(R.string.schedule_venue_prefix) + item.venue
                    } else {
                        binding.tvVenue.text =
                            context?.resources?.getString(R.string.schedule_venue_not_available)
                    }

                    // Set remaining time
                    binding.tvRemainingTime.text = if (!item.remainingTime.isNullOrEmpty()) {
                        item.remainingTime
                    } else ""

                    // A null startTime falls into the live branch below, so rows without a start
                    // time show the live label.
                    val startTime = item.startTime

                    // Show "Upcoming" or "Live" status based on start time
                    if (startTime != null && TimeUtils.isUpcoming(startTime)) {
                        binding.tvScheduleStatusUpcoming.show()
                        binding.tvScheduleLiveStatus.hide()
                        binding.tvRemainingTime.show()
                    } else {
                        binding.tvScheduleStatusUpcoming.hide()
                        binding.tvScheduleLiveStatus.show()
                        binding.tvRemainingTime.hide()
                    }

                    // Counts of 1 or less get the singular label: 1 gives "Total Server Link - 1"
                    // and 0 gives "Total Server Link - 0", while 3 gives "Total Server Links - 3".
                    if (item.totalLinkedServers > 1) {
                        binding.tvLinkedServers.text =
                            "Total Server Links - ${item.totalLinkedServers}"
                    } else {
                        binding.tvLinkedServers.text =
                            "Total Server Link - ${item.totalLinkedServers}"
                    }
                }
            }

            else -> {
                val item = schedules[position]
                val nativeUnitId = item.nativeAdUnitId
                val isAdLoaded = item.isNativeAdLoaded
                val holder = (holder as NativeAdHolder)

                // The load is skipped once isNativeAdLoaded is set, so rebinding a loaded ad row
                // shows the kept ad instead of requesting a new one. A null flag also skips the load.
                nativeUnitId?.let {
                    if (isAdLoaded == false) {
                        loadNativeAd(holder, position, nativeUnitId)
                    }
                }
                // An ad appears here only if loadedAds holds an entry for this position; with the
                // flag true but no entry, the template keeps whatever the holder last showed.
                if (isAdLoaded == true) {
                    loadedAds[position]?.let {
                        holder.binding.myTemplate.visibility = View.VISIBLE
                        holder.binding.myTemplate.setNativeAd(it)
                    }
                }
            }
        }
    }

    /**
     * Initializes the Mobile Ads SDK, then builds a loader that sends a success to
     * onNativeAdLoaded and a failure to the listener below, both aimed at the holder bound at
     * request time.
     */
    private fun loadNativeAd(holder: NativeAdHolder, position: Int, adUnitId: String) {
        MobileAds.initialize(context!!)

        val adLoader = AdLoader.Builder(context!!, adUnitId).forNativeAd { nativeAd: NativeAd ->
            onNativeAdLoaded(position, this@ScheduleAdapter, holder, nativeAd)
        }.withAdListener(
            object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // The list may have been replaced while the ad was loading, so the position is
                    // checked against the current list.
                    if (position < 0 || schedules.size <= position) return

                    // Resetting the flag to false lets the next bind of this row request a new ad.
                    schedules[position].isNativeAdLoaded = false
                    holder.binding.myTemplate.visibility = View.GONE
                }
            }).build()

        adLoader.loadAd(AdRequest.Builder().build())
    }

    override fun getItemCount(): Int = schedules.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Update schedules with new data
     */
    fun updateSchedules(newSchedules: List<SchedulesItem>) {
        // The list reference is replaced, not copied, and every row is redrawn. loadedAds is not
        // cleared, so its entries stay keyed to positions in the new list.
        this.schedules = newSchedules
        notifyDataSetChanged()
    }

    /**
     * Update remaining time for a specific item
     */
    fun updateRemainingTime(position: Int, remainingTime: String, isUpcoming: Boolean) {
        // The payload routes this change to the partial branch of onBindViewHolder. If
        // RecyclerView binds with an empty payload list instead, the full bind runs and the status
        // is recomputed from startTime.
        notifyItemChanged(position, TimeUpdatePayload(remainingTime, isUpcoming))
    }

    /**
     * Inner, so the click handler can read the adapter's listener and current list.
     */
    inner class ScheduleRowHolder(val binding: RowSchedulesListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                onItemClick(this, this@ScheduleAdapter, it)
            }
        }

        private fun onItemClick(
            holder: ScheduleRowHolder, adapter: ScheduleAdapter, view: View?
        ) {
            // NO_POSITION is returned while the row is removed or an update is pending, and such a
            // click is dropped.
            val position = holder.bindingAdapterPosition
            if (position == RecyclerView.NO_POSITION) return

            // The item is looked up at click time, so a list swapped in by updateSchedules is
            // used.
            adapter.itemClickListener?.invoke(adapter.schedules[position])
        }

        override fun toString(): String {
            // Appends the row's schedule name to the default description for debug output.
            return super.toString() + " '" + binding.tvScheduleName.text + "'"
        }
    }

    inner class NativeAdHolder(val binding: RowNativeAdItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        /**
         * The range check guards only the flag and the map entry; the template is filled in the
         * holder even when the position is out of range.
         */
        private fun onNativeAdLoaded(
            position: Int, adapter: ScheduleAdapter, holder: NativeAdHolder, nativeAd: NativeAd
        ) {
            if (position >= 0 && adapter.schedules.size > position) {
                adapter.schedules[position].isNativeAdLoaded = true
                // An earlier ad of this position is destroyed when another takes its place.
                adapter.loadedAds.put(position, nativeAd)?.destroy()
            }

            holder.binding.myTemplate.visibility = View.VISIBLE
            holder.binding.myTemplate.setNativeAd(nativeAd)
        }
    }
}
