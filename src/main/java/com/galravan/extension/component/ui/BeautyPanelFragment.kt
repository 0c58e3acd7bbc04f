/*
 * Builds the panel from a list of TabData read from JSON (the fragment argument, saved preferences
 * or built-in defaults), and turns item taps and slider moves into calls to onEffectChanged and
 * initEffect. All panel state lives in tabs, where each tab keeps its items' values and its
 * nowSelectPosition, and in currentTab. Every change writes the whole list back through
 * ConfigLoader. showTab redraws both sliders and both lists from that state after each change. The
 * callbacks are read when used, so values applied while the view is created reach only callbacks
 * set before then.
 */
package com.galravan.extension.component.ui

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.galravan.beauty.module.beauty.AutoBeautyType
import com.galravan.beauty.module.beauty.SimpleBeautyType
import com.galravan.extension.config_type.Data
import com.galravan.extension.config_type.LookupType
import com.galravan.extension.config_type.TabData
import com.galravan.extension.config_type.TabDataDeserializer
import com.galravan.extension.config_type.TabId
import com.galravan.extension.json_load.ConfigLoader
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mirovia.beauty.R
import com.mirovia.beauty.databinding.FragmentBeautyPanelBinding
import com.mirovia.beauty.databinding.ItemBeautyBinding
import com.mirovia.beauty.databinding.ItemTextBinding
import com.mm.beauty.config.BeautyPresets
import java.io.File

/**
 * The beauty panel: tabs of beauty items (one-key beauty, beauty, fine adjustment, makeup,
 * styles) read from the saved panel config, a strength slider for the chosen item and a filter
 * slider for styles. Every change goes to onEffectChanged (styles first to initEffect) and is
 * saved with the config, so the panel opens as it was left.
 */
class BeautyPanelFragment : Fragment() {

    /** Gets a chosen style (lookup). */
    var initEffect: ((LookupType) -> Unit)? = null

    /** Gets each applied item: its render type (see Data.renderType) and strength 0..1. */
    var onEffectChanged: ((Any, Float) -> Unit)? = null

    /** True while the compare button is held (show the picture without beauty). */
    var onCompare: ((Boolean) -> Unit)? = null

    /**
     * Present only between onCreateView and onDestroyView; every view access reads it and stops
     * when it is null.
     */
    private var binding: FragmentBeautyPanelBinding? = null
    private val resetManager = ResetManagerFactory()
    private val linkEffectManager = LinkEffectManagerFactory()
    /**
     * Serialized whole by save and rebuilt by loadTabs each time the view is created.
     */
    private var tabs: List<TabData> = emptyList()
    private var currentTab = 0
    private val tabAdapter = TabAdapter()
    private val itemAdapter = ItemAdapter()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val b = FragmentBeautyPanelBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        // Reloaded on every view creation, and the panel always opens on the first tab.
        tabs = loadTabs()
        currentTab = 0
        b.tabRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        b.tabRecyclerView.adapter = tabAdapter
        b.dataRecyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        b.dataRecyclerView.adapter = itemAdapter

        b.beautySeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                b.beautySeekbarProgress.text = progress.toString()
                // showTab sets the progress in code, which also fires this listener with fromUser
                // false; the check keeps that from applying and saving the item again.
                if (fromUser) {
                    selectedItem()?.let { item ->
                        item.value = progress / 100f
                        apply(item)
                        // Refreshes the item list so its rate text shows the new number.
                        itemAdapter.notifyDataSetChanged()
                        // Writes the whole config on every progress step of a drag.
                        save()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        b.filterSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                b.filterSeekbarProgress.text = progress.toString()
                if (fromUser) {
                    // On the style tab the selected item is a lookup whose renderType is built
                    // from value, so apply sends the new intensity.
                    selectedItem()?.let { item ->
                        item.value = progress / 100f
                        apply(item)
                        save()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // Returning true consumes the gesture, so the up event arrives here. Cancel also ends the
        // compare, so it cannot stay on when the touch is taken away.
        b.renderCompare.setOnTouchListener { _, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> onCompare?.invoke(true)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> onCompare?.invoke(false)
            }
            true
        }
        // For each tab, resets and applies every item's value, then restores the tab's selection;
        // after all tabs it saves once and redraws the current tab.
        resetManager.resetEffect = {
            for (tab in tabs) {
                for (item in tab.level1List()) {
                    item.value = item.defaultValue
                    apply(item)
                }
                tab.nowSelectPosition = tab.defaultSelectPosition
            }
            save()
            showTab(currentTab)
        }
        b.reset.setOnClickListener { resetManager.reset() }
        // A one-key beauty sets the values the beauty tabs show.
        linkEffectManager.linkEffect = { renderType ->
            if (renderType is AutoBeautyType) {
                showTab(currentTab)
            }
        }
        // The panel opens with the saved values applied.
        for (tab in tabs) {
            for (item in tab.level1List()) {
                // One-key items are not sent at open: the preset values they set were already
                // stored in the beauty items and reach the effect through them.
                if (item.renderType !is AutoBeautyType) {
                    apply(item)
                }
            }
        }
        showTab(currentTab)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped here and later calls find it
        // null.
        binding = null
    }

    /**
     * Null when tabs is empty or the tab's nowSelectPosition is not a valid index.
     */
    private fun selectedItem(): Data? {
        val tab = tabs.getOrNull(currentTab) ?: return null
        return tab.level1List().getOrNull(tab.nowSelectPosition)
    }

    private fun showTab(position: Int) {
        val b = binding ?: return
        // Set first, because selectedItem reads currentTab.
        currentTab = position
        val tab = tabs.getOrNull(position)
        val item = selectedItem()
        val isLookup = tab?.id == TabId.lookupTabId
        // The filter slider shows only on the style tab with a selection; INVISIBLE keeps its
        // layout space.
        b.filterSeekbar.visibility = if (isLookup && item != null) View.VISIBLE else View.INVISIBLE
        b.filterSeekbarTitle.visibility = b.filterSeekbar.visibility
        b.filterSeekbarProgress.visibility = b.filterSeekbar.visibility
        // The beauty slider shows on the other tabs but is hidden for one-key items, whose
        // strength is always sent as 1.
        val showBeauty = !isLookup && item != null && item.renderType !is AutoBeautyType
        b.beautySeekbar.visibility = if (showBeauty) View.VISIBLE else View.INVISIBLE
        b.beautySeekbarTitle.visibility = b.beautySeekbar.visibility
        b.beautySeekbarProgress.visibility = b.beautySeekbar.visibility
        // Both sliders get the same progress: a value of 0.42 gives 42, and no selected item gives
        // 0.
        val progress = ((item?.value ?: 0f) * 100).toInt()
        b.beautySeekbar.progress = progress
        b.filterSeekbar.progress = progress
        tabAdapter.notifyDataSetChanged()
        itemAdapter.notifyDataSetChanged()
    }

    private fun onItemClicked(position: Int) {
        val tab = tabs.getOrNull(currentTab) ?: return
        // The selection is stored before the lookup, so a position outside the list leaves the tab
        // with no selection and returns before applying or saving.
        tab.nowSelectPosition = position
        val item = tab.level1List().getOrNull(position) ?: return
        val renderType = item.renderType
        if (renderType is AutoBeautyType) {
            // One-key items take the preset path; all other items are sent with their own value.
            applyAutoBeauty(renderType)
        } else {
            apply(item)
        }
        save()
        // Redraws so the sliders follow the new selection.
        showTab(currentTab)
    }

    /**
     * Applies a one-key beauty and shows its values on the beauty items.
     */
    private fun applyAutoBeauty(type: AutoBeautyType) {
        // The preset is sent whole with strength 1. The simple items below only have their shown
        // values changed and are not sent one by one.
        onEffectChanged?.invoke(type, 1f)
        // A type with no preset leaves every item unchanged.
        val presets = BeautyPresets().getPreset(type) ?: emptyMap()
        for (tab in tabs) {
            for (item in tab.level1List()) {
                // Walks all tabs, so the beauty and adjustment tabs both take the preset; items
                // the preset leaves out keep their value.
                val beautyType = item.renderType as? SimpleBeautyType ?: continue
                presets[beautyType]?.let { item.value = it }
            }
        }
        // Runs linkEffect, which redraws the current tab with the new values.
        linkEffectManager.link(type)
    }

    private fun apply(item: Data) {
        // An item with no render type sends nothing.
        val renderType = item.renderType ?: return
        if (renderType is LookupType) {
            // A style goes to initEffect first and is then sent with its value like any other
            // item.
            initEffect?.invoke(renderType)
        }
        onEffectChanged?.invoke(renderType, item.value)
    }

    private fun save() {
        // Skipped when the fragment has no context; Gson writes the whole tabs list as one JSON
        // string.
        context?.let { ConfigLoader.writeBeautyConfigToSP(it, Gson().toJson(tabs)) }
    }

    /**
     * The tabs of the saved panel config, or the built-in one-key, beauty and adjustment tabs
     * when none is saved or it cannot be read.
     */
    private fun loadTabs(): List<TabData> {
        // The argument wins over the saved config, so when an argument is set, saved changes are
        // not read back on the next open.
        val json = arguments?.getString(ARG_CONFIG)
            ?: ConfigLoader.readBeautyConfigFromSP(requireContext())
        // Empty input, a parse failure or a config with no readable tab all fall back to the
        // built-in tabs.
        if (!json.isNullOrEmpty()) {
            try {
                val parsed = parseTabs(json)
                if (parsed.isNotEmpty()) {
                    return parsed
                }
            } catch (e: Exception) {
                // An unreadable config falls back to the built-in tabs.
            }
        }
        return defaultTabs()
    }

    /** Reads a panel config (a JSON array of tabs); tabs of unknown id are left out. */
    private fun parseTabs(json: String): List<TabData> {
        val gson = GsonBuilder()
            .registerTypeAdapter(TabData::class.java, TabDataDeserializer())
            .create()
        // asJsonArray throws when the top level is not an array, and loadTabs catches that.
        return JsonParser.parseString(json).asJsonArray
            .mapNotNull { gson.fromJson(it, TabData::class.java) }
    }

    /**
     * The built-in tabs, written as a panel config and read like a saved one: one-key beauty,
     * the basic beauty items and the fine adjustments, with the natural preset as defaults.
     */
    private fun defaultTabs(): List<TabData> {
        // These six fill the beauty tab; every other SimpleBeautyType goes to the adjustment tab.
        val basic = listOf(
            SimpleBeautyType.SKIN_SMOOTH, SimpleBeautyType.SKIN_WHITENING, SimpleBeautyType.RUDDY,
            SimpleBeautyType.SHARPEN, SimpleBeautyType.BIG_EYE, SimpleBeautyType.THIN_FACE
        )
        val defaults = BeautyPresets()
            .getPreset(AutoBeautyType.AUTOBEAUTY_NATURAL) ?: emptyMap()
        // value and defaultValue start equal, so reset returns to the preset. The name is the type
        // with underscores turned into spaces: skin_smooth becomes skin smooth.
        fun item(type: String, value: Float) = JsonObject().apply {
            addProperty("type", type)
            addProperty("name", type.replace('_', ' '))
            addProperty("value", value)
            addProperty("defaultValue", value)
        }
        fun tab(id: Int, nameId: Int, items: List<JsonObject>) = JsonObject().apply {
            addProperty("id", id)
            addProperty("name", getString(nameId))
            add("data", JsonArray().apply { items.forEach { add(it) } })
        }
        val config = JsonArray().apply {
            add(tab(TabId.oneKeyBeautyTabId, R.string.beauty_panel_tab_one_key,
                AutoBeautyType.values().map { item(it.type, 0f) }))
            add(tab(TabId.beautyTabId, R.string.beauty_panel_tab_beauty,
                basic.map { item(it.type, defaults[it] ?: 0f) }))
            add(tab(TabId.microTabId, R.string.beauty_panel_tab_micro,
                SimpleBeautyType.values().filter { it !in basic }.map { item(it.type, defaults[it] ?: 0f) }))
        }
        // Parsing the built JSON gives the built-in tabs the same classes and rules as a saved
        // config.
        return parseTabs(config.toString())
    }

    private inner class TabAdapter : RecyclerView.Adapter<TabAdapter.Holder>() {
        inner class Holder(val item: ItemTextBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = tabs.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            holder.item.type1Name.text = tabs[position].name
            // isSelected drives the title's selected look, and every showTab rebinds all titles to
            // move it.
            holder.item.type1Name.isSelected = position == currentTab
            // The position is read at click time, so it stays right after the list changes.
            holder.item.root.setOnClickListener { showTab(holder.bindingAdapterPosition) }
        }
    }

    private inner class ItemAdapter : RecyclerView.Adapter<ItemAdapter.Holder>() {
        inner class Holder(val item: ItemBeautyBinding) : RecyclerView.ViewHolder(item.root)

        /**
         * Reads the current tab on every call, so after showTab the same adapter lists the new
         * tab's items.
         */
        private fun items(): List<Data> = tabs.getOrNull(currentTab)?.level1List() ?: emptyList()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBeautyBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items().size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val data = items()[position]
            // Reached only when items() is non-empty, which means currentTab indexes tabs.
            val selected = position == tabs[currentTab].nowSelectPosition
            holder.item.type2Name.text = data.name
            // One-key items show no number; other items show a percentage, so 0.3 shows 30.
            holder.item.rate.text =
                if (data.renderType is AutoBeautyType) "" else (data.value * 100).toInt().toString()
            holder.item.type2IconBorder.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            // Only a path that names an existing file is decoded, on the main thread at every
            // bind. Anything else, including a failed decode, shows the plain colour.
            val icon = if (data.icon.isNotEmpty() && File(data.icon).exists()) {
                BitmapFactory.decodeFile(data.icon)
            } else {
                null
            }
            if (icon != null) {
                holder.item.type2Icon.setImageBitmap(icon)
            } else {
                holder.item.type2Icon.setImageDrawable(
                    ColorDrawable(ContextCompat.getColor(holder.item.root.context, R.color.beauty_panel_icon))
                )
            }
            holder.item.root.setOnClickListener { onItemClicked(holder.bindingAdapterPosition) }
        }
    }

    companion object {
        /** Argument: the panel config JSON (an array of tabs); the saved config when absent. */
        const val ARG_CONFIG = "config"
    }
}
