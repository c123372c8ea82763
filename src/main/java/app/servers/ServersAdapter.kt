/*
 * Shows a list of servers in which some items stand for native ad rows. The row layout is chosen
 * per item, and ads load lazily when ad rows are bound. Server rows show the item's name, a random
 * sport icon and the current date label, and a tap passes the item to onItemClickListener. Ad
 * state lives in two places: the item's isNativeAdLoaded flag, and loadedAds keyed by position,
 * which binding reads to reuse an ad. The context is captured in onCreateViewHolder, which runs
 * before any bind and so before any ad load.
 */
package app.servers

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.nativead.NativeAd
import com.stream.sportshd.cricketswitch.R
import com.stream.sportshd.cricketswitch.repository.model.servers.ServersItem
import com.stream.sportshd.cricketswitch.utils.CommonUtills

import app.viewbinding.RowNativeAdItemBinding
import app.viewbinding.RowServerListNewBinding

class ServersAdapter(private val servers: MutableList<ServersItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Layout ids double as view types, so getItemViewType and onCreateViewHolder compare against
     * them.
     */
    private val adLayoutRes = R.layout.row_native_ad_item
    private val serverLayoutRes = R.layout.row_server_list_new
    var onItemClickListener: ((ServersItem) -> Unit)? = null
    /**
     * Set from the parent in onCreateViewHolder; loadNativeAd dereferences it with !!.
     */
    private var context: Context? = null
    /**
     * Loaded ads by row position, so a loaded ad row bound again to any holder shows its ad.
     */
    private val loadedAds = HashMap<Int, NativeAd>()

    inner class ServerViewHolder(val binding: RowServerListNewBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // adapterPosition is NO_POSITION while the holder has no live position, for example
            // during removal, and such taps are ignored.
            binding.root.setOnClickListener { view ->
                if (adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener?.invoke(servers[adapterPosition])
                }
            }
        }
        override fun toString(): String {
            return super.toString() + " '" + binding.serverNameText.text + "'"
        }
    }

    inner class AdViewHolder(val binding: RowNativeAdItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * A null isNativeAd counts as a server row.
     */
    override fun getItemViewType(position: Int) = if (servers[position].isNativeAd == true) adLayoutRes else serverLayoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        adLayoutRes -> AdViewHolder(RowNativeAdItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        else -> ServerViewHolder(RowServerListNewBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }.also { context = parent.context }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A stale position leaves the holder unchanged.
        if (position < 0 || servers.size <= position)
            return
        if (getItemViewType(position) == serverLayoutRes) {
            // A new random icon is picked at every bind, so a row's icon can change when it
            // scrolls back into view.
            val imageId = CommonUtills.getRandomSportIconRes()
            val item = servers[position]
            (holder as ServerViewHolder).binding.apply {
                serverIcon.setImageResource(imageId)
                serverNameText.text = item.serverName
                dateText.text = CommonUtills.getCurrentDateLabel()
            }
        } else {
            val nativeAdUnitId = servers[position].nativeAdUnitId
            val nativeAdLoaded = servers[position].isNativeAdLoaded
            val holder = holder as AdViewHolder
            // An ad loads only when the flag is exactly false. A null flag never loads, and true
            // skips reloading on rebind and shows the kept ad.
            if (null != nativeAdUnitId && nativeAdLoaded == false) {
                loadNativeAd(holder, position, nativeAdUnitId)
            } else if (nativeAdLoaded == true) {
                // With no kept ad for this position, a recycled holder keeps whatever visibility
                // and ad it last showed.
                loadedAds[position]?.let {
                    holder.binding.myTemplate.visibility = View.VISIBLE
                    holder.binding.myTemplate.setNativeAd(it)
                }
            }
        }
    }

    /**
     * The result arrives later through callbacks. Those callbacks capture the position and holder
     * given here, and by then the holder may be bound to another row.
     */
    private fun loadNativeAd(holder: AdViewHolder, position: Int, nativeAdUnitId: String) {
        MobileAds.initialize(context!!)
        AdLoader.Builder(context!!, nativeAdUnitId)
            .forNativeAd { onNativeAdLoaded(position, this, holder, it) }
            .withAdListener(object : AdListener() {
                // Resetting the flag to false lets the next bind of this row retry, and the
                // template is hidden meanwhile.
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    if (position >= 0 && servers.size > position) {
                        servers[position].isNativeAdLoaded = false
                        holder.binding.myTemplate.visibility = View.GONE
                    }
                }
            }).build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Called when ad is loaded successfully.
     *
     */
    private fun onNativeAdLoaded(position: Int, adapter: ServersAdapter, holder: AdViewHolder, ad: NativeAd) {
        // The bounds check covers a list that shrank while the request was in flight; the ad is
        // still shown in the holder either way.
        if (position >= 0 && adapter.servers.size > position) {
            adapter.servers[position].isNativeAdLoaded = true
            // An earlier ad of this position is destroyed when another takes its place.
            adapter.loadedAds.put(position, ad)?.destroy()
        }
        holder.binding.myTemplate.visibility = View.VISIBLE
        holder.binding.myTemplate.setNativeAd(ad)
    }

    override fun getItemCount() = servers.size
}
