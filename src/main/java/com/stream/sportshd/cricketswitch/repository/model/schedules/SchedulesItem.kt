/*
 * Holds one schedule entry parsed from JSON with Gson: the two teams' names, images and scores,
 * the venue, start time, league background image and sponsor-ad links. The mutable native-ad
 * flags, ad unit id and remaining time have no serialized names and can be changed after parsing.
 * @JvmField exposes the two sponsor and native-ad flags as plain fields to Java callers.
 */
package com.stream.sportshd.cricketswitch.repository.model.schedules

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor. Gson can use it,
 * and keys missing from the JSON then keep their defaults, such as totalLinkedServers 0 and
 * isNativeAd false.
 */
data class SchedulesItem(

	@field:SerializedName("awayTeamImage")
	val awayTeamImage: String? = null,

	@field:SerializedName("awayTeamName")
	val awayTeamName: String? = null,

	@field:SerializedName("awayTeamScore")
	val awayTeamScore: Int? = null,

	@field:SerializedName("homeTeamImage")
	val homeTeamImage: String? = null,

	@field:SerializedName("homeTeamName")
	val homeTeamName: String? = null,

	@field:SerializedName("homeTeamScore")
	val homeTeamScore: Int? = null,

	@JvmField
	@field:SerializedName("isSponsorAd")
	val isSponsorAd: Boolean? = null,

	@field:SerializedName("scheduleId")
	val scheduleId: Int? = null,

	@field:SerializedName("scheduleName")
	val scheduleName: String? = null,

	@field:SerializedName("sponsorAdClickUrl")
	val sponsorAdClickUrl: String? = null,

	@field:SerializedName("sponsorAdImageUrl")
	val sponsorAdImageUrl: String? = null,

	@field:SerializedName("venue")
	val venue: String? = null,

	@field:SerializedName("startTime")
	val startTime: String? = null,

	@JvmField
	var isNativeAd: Boolean? = false,
	@JvmField
	var isNativeAdLoaded: Boolean? = false,
	var nativeAdUnitId: String? = null,
	var remainingTime: String? = null,

	@SerializedName("totalLinkedServers")
	val totalLinkedServers: Int = 0,

	@field:SerializedName("leagueBgImage")
	val leagueBgImage: String? = null
)
