/*
 * Keeps chart-analysis settings and drawn lines in Hawk storage. Lines sit in an in-memory map
 * keyed by type, current user id and caller key. put, remove and findTimelines work on that map,
 * and save writes the whole map back. Gold ratios load once and fall back to five defaults, while
 * the style getters read storage on every call.
 */
package com.peltalix.www.app

import com.github.brivelio.entities.CustomLineEntity
import com.github.brivelio.entities.GoldRatioEntity
import com.orhanobut.hawk.Hawk
import java.util.concurrent.ConcurrentHashMap

/**
 * 统一管理用户缓存
 */
object AnalysisCache {

    private const val timelineKey = "analysis_key_timeline_cache_"
    private const val ratiosConfigKey = "analysis_key_cache_ratios_config_"

    private const val colorKey = "analysis_key_cache_color_"
    private var color = ""
    private const val widthKey = "analysis_key_cache_width_"
    private var width = 3
    private const val effectTagKey = "analysis_key_cache_effect_tag_"
    private var effectTag = 1
    private const val extendKey = "analysis_key_cache_extend_"
    private var extend = 1
    private const val priceKey = "analysis_key_cache_price_"
    private var price = 2

    /**
     * A stored map replaces all five defaults rather than merging with them.
     */
    val goldRatioConfig: HashMap<String, GoldRatioEntity> by lazy {
        hashMapOf(
            "ratio1" to GoldRatioEntity(0.191f),
            "ratio2" to GoldRatioEntity(0.382f),
            "ratio3" to GoldRatioEntity(0.500f),
            "ratio4" to GoldRatioEntity(0.618f),
            "ratio5" to GoldRatioEntity(0.809f)
        ).let {
            Hawk.get(ratiosConfigKey, it)
        }
    }
    /**
     * Sorts highest value first, so the defaults come out 0.809, 0.618, 0.500, 0.382, 0.191.
     */
    private val ratioSortedComparator = compareBy<String> {
        goldRatioConfig[it]?.value ?: Float.NaN
    }.reversed()

    //用于回显k线线条的数据
    private val timelineCache: ConcurrentHashMap<String, CustomLineEntity> by lazy {
        // Filled once from storage, and later changes stay in memory until save.
        ConcurrentHashMap<String, CustomLineEntity>().also {
            it.putAll(
                Hawk.get<HashMap<String, CustomLineEntity>>(timelineKey, hashMapOf())
            )
        }
    }

    /**
     * Drops every user's lines, both in memory and in storage.
     */
    fun clear() {
        timelineCache.clear()
        Hawk.delete(timelineKey)
    }

    fun save(): String {
        Hawk.put(timelineKey, timelineCache)
        return "ok"
    }

    /**
     * Matches by prefix, so one call can return several lines. The result is a new list, which is
     * empty when nothing matches.
     */
    fun findTimelines(type: String, key: String): List<CustomLineEntity> {
        val uid = AppPreferences.getUserId()
        val newList = ArrayList<CustomLineEntity>()
        timelineCache.forEach {
            // Lines are put under "<key>_<start time>": with uid 7, ("k", "1") matches
            // "k_7_1_<time>" and not "k_7_10_<time>".
            if (it.key.startsWith("${type}_${uid}_${key}_")) {
                newList.add(it.value)
            }
        }
        return newList
    }

    /**
     * Needs the same full key that was given to put. With save true, the whole map is then written
     * out.
     */
    fun remove(type: String, key: String, save: Boolean = true) {
        val uid = AppPreferences.getUserId()
        timelineCache.remove("${type}_${uid}_$key")
        if (save) {
            save()
        }
    }

    /**
     * A null line is ignored, and an entry under the same key is replaced. Nothing reaches storage
     * until save.
     */
    fun put(type: String, key: String, line: CustomLineEntity?) {
        if (line != null) {
            val uid = AppPreferences.getUserId()
            timelineCache["${type}_${uid}_${key}"] = line
        }
    }

    /**
     * Writes only to storage, and goldRatioConfig keeps the map it loaded on first access.
     */
    fun saveGoldRatioConfig(config: HashMap<String, GoldRatioEntity>) {
        Hawk.put(ratiosConfigKey, config)
    }

    fun getWidth(): Int {
        return Hawk.get(widthKey, 3)
    }

    fun setWidth(newWidth: Int) {
        // Writes only when the value differs from the stored one. The getter
        // reads storage, not this field.
        if (getWidth() != newWidth) {
            width = newWidth
            Hawk.put(widthKey, width)
        }
    }

    fun getColor(): String {
        return Hawk.get(colorKey, "#FFFFFF")
    }

    /**
     * Unlike the other setters, this compares with the field, which is set only here, rather than
     * with what getColor reads.
     */
    fun setColor(value: String) {
        if (color != value) {
            color = value
            Hawk.put(colorKey, value)
        }
    }

    fun getEffectTag(): Int {
        return Hawk.get(effectTagKey, 1)
    }

    fun setEffectTag(newEffectTag: Int) {
        if (getEffectTag() != newEffectTag) {
            effectTag = newEffectTag
            Hawk.put(effectTagKey, effectTag)
        }
    }

    fun getExtend(): Int {
        return Hawk.get(extendKey, 1)
    }

    fun setExtend(newExtend: Int) {
        if (getExtend() != newExtend) {
            extend = newExtend
            Hawk.put(extendKey, extend)
        }
    }

    fun getPrice(): Int {
        return Hawk.get(priceKey, 2)
    }

    fun setPrice(newPrice: Int) {
        if (getPrice() != newPrice) {
            price = newPrice
            Hawk.put(priceKey, price)
        }
    }

    /**
     * Keys whose values compare equal collapse into one sorted entry, so only one of them is
     * returned.
     */
    fun getGoldRatios(): List<GoldRatioEntity> {
        return goldRatioConfig.toSortedMap(ratioSortedComparator).map {
            it.value
        }
    }
}
