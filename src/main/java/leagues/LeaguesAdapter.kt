package leagues

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.leagues.LeaguesItem
import com.stream.sportshd.cricketswitch.utils.CommonUtills

import app.viewbinding.RowLeagueListBinding
import app.viewbinding.RowNativeAdItemBinding

/**
 * Each item is either a league row or a native ad slot, chosen by isNativeAd. The list is the
 * fragment's own, so its in-place changes show after notifyDataSetChanged; ad load state is written
 * back into it. Only league rows are clickable.
 */
class LeaguesAdapter(private var leagues: List<LeaguesItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The layout ids double as view types, so the two must stay distinct.
     */
    private val adLayoutRes = R.layout.row_native_ad_item
    private val leagueLayoutRes = R.layout.row_league_list_new
    private var onItemClickListener: ((LeaguesItem) -> Unit)? = null
    /**
     * Taken from the parent in onCreateViewHolder; the !! uses below rely on a holder being
     * created first.
     */
    private var context: Context? = null

    fun setOnItemClickListener(listener: (LeaguesItem) -> Unit) {
        onItemClickListener = listener
    }

    /**
     * Replaces the list and redraws every row, with no per-item change events.
     */
    fun updateList(newList: List<LeaguesItem>) {
        leagues = newList
        notifyDataSetChanged()
    }

    inner class LeagueViewHolder(val binding: RowLeagueListBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.root.setOnClickListener {
                // NO_POSITION while the row is being removed or rebound; a tap then does nothing.
                if (bindingAdapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(leagues[bindingAdapterPosition])
                }
            }
        }
    }

    inner class AdViewHolder(val binding: RowNativeAdItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null isNativeAd counts as a league row.
     */
    override fun getItemViewType(position: Int) = if (leagues[position].isNativeAd == true) adLayoutRes else leagueLayoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        adLayoutRes -> AdViewHolder(RowNativeAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> LeagueViewHolder(RowLeagueListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }.also { context = parent.context }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (position < 0 || leagues.size <= position)
            return
        val item = leagues[position]
        if (getItemViewType(position) == leagueLayoutRes) {
            // Serves as the image when no URL is given, and as Glide's placeholder and error
            // image.
            val imageId = CommonUtills.getRandomSportIconRes()
            // Sponsor items show the sponsor's image; a missing image keeps the random sport icon.
            val imageUrl = if (item.isSponsorAd == true) item.sponsorAdImageUrl else item.leagueIcon
            (holder as LeagueViewHolder).binding.apply {
                tvLeagueName.text = item.leagueName
                tvLeagueTime.text = CommonUtills.getCurrentDateLabel()
                if (imageUrl.isNullOrEmpty()) {
                    ivLeagueIcon.setImageResource(imageId)
                } else {
                    Glide.with(context!!).load(imageUrl).placeholder(imageId).error(imageId).into(ivLeagueIcon)
                }
            }
        } else if (item.nativeAdUnitId != null && item.isNativeAdLoaded == false) {
            // Runs only when the unit id is set and isNativeAdLoaded is exactly false; null or
            // true leave the slot as it is.
            loadNativeAd(holder as AdViewHolder, position, item.nativeAdUnitId!!)
        }
    }

    private fun loadNativeAd(holder: AdViewHolder, position: Int, nativeAdUnitId: String) {
        // Initialization is requested before every load built below.
        MobileAds.initialize(context!!)
        AdLoader.Builder(context!!, nativeAdUnitId)
            .forNativeAd { ad: NativeAd ->
                // The list may have changed while the ad loaded, so the index is checked again.
                if (position < leagues.size) {
                    // Once flagged, later binds of this position skip loading.
                    leagues[position].isNativeAdLoaded = true
                }
                holder.binding.myTemplate.visibility = View.VISIBLE
                holder.binding.myTemplate.setNativeAd(ad)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Resetting to false lets a later bind of this slot try again; the empty
                    // template is hidden.
                    if (position < leagues.size) {
                        leagues[position].isNativeAdLoaded = false
                        holder.binding.myTemplate.visibility = View.GONE
                    }
                }
            }).build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun getItemCount() = leagues.size
}
