/*
 * Turns widgets into integer view types and view types into view holders, using the constants in
 * Widgets. createViewHolder handles exactly the set of constants that getItemViewType can return,
 * so a new widget needs its own constant and a branch in both blocks. A widget missing from the
 * first block throws IllegalStateException, and a type missing from the second throws
 * UnknownViewTypeException. The factory passes itself, the shared view pool and the item
 * decoration to three holders; the rest are built from the parent alone.
 */
package app.sky.duck.presentation.list

import android.view.ViewGroup

import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.list.exception.UnknownViewTypeException
import app.sky.duck.presentation.widgets.base.Widget
import app.sky.duck.presentation.widgets.base.WidgetViewHolder
import app.sky.duck.presentation.widgets.buttons.list.ListButtonViewHolder
import app.sky.duck.presentation.widgets.buttons.list.ListButtonWidget
import app.sky.duck.presentation.widgets.buttons.primary.PrimaryButtonViewHolder
import app.sky.duck.presentation.widgets.buttons.primary.PrimaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.secondary.SecondaryButtonViewHolder
import app.sky.duck.presentation.widgets.buttons.secondary.SecondaryButtonWidget
import app.sky.duck.presentation.widgets.buttons.text.TextButtonViewHolder
import app.sky.duck.presentation.widgets.buttons.text.TextButtonWidget
import app.sky.duck.presentation.widgets.edit.category.CategoryFieldViewHolder
import app.sky.duck.presentation.widgets.edit.category.CategoryFieldWidget
import app.sky.duck.presentation.widgets.edit.field.EditFieldViewHolder
import app.sky.duck.presentation.widgets.edit.field.EditFieldWidget
import app.sky.duck.presentation.widgets.edit.icons.IconsCategoryViewHolder
import app.sky.duck.presentation.widgets.edit.icons.IconsCategoryWidget
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedViewHolder
import app.sky.duck.presentation.widgets.feed.empty.EmptyFeedWidget
import app.sky.duck.presentation.widgets.feed.jump.JumpViewHolder
import app.sky.duck.presentation.widgets.feed.jump.JumpWidget
import app.sky.duck.presentation.widgets.icon.single.IconViewHolder
import app.sky.duck.presentation.widgets.icon.single.IconWidget
import app.sky.duck.presentation.widgets.jump.icons.JumpIconsViewHolder
import app.sky.duck.presentation.widgets.jump.icons.JumpIconsWidget
import app.sky.duck.presentation.widgets.jump.info.JumpInfoRowViewHolder
import app.sky.duck.presentation.widgets.jump.info.JumpInfoRowWidget
import app.sky.duck.presentation.widgets.jump.stats.row.StatsRowViewHolder
import app.sky.duck.presentation.widgets.jump.stats.row.StatsRowWidget
import app.sky.duck.presentation.widgets.jump.stats.title.StatsTitleViewHolder
import app.sky.duck.presentation.widgets.jump.stats.title.StatsTitleWidget
import app.sky.duck.presentation.widgets.jump.warning.WarningViewHolder
import app.sky.duck.presentation.widgets.jump.warning.WarningWidget
import app.sky.duck.presentation.widgets.loading.FullscreenLoadingViewHolder
import app.sky.duck.presentation.widgets.loading.FullscreenLoadingWidget
import app.sky.duck.presentation.widgets.recording.start.StartRecordingViewHolder
import app.sky.duck.presentation.widgets.recording.start.StartRecordingWidget
import app.sky.duck.presentation.widgets.recording.stop.StopRecordingViewHolder
import app.sky.duck.presentation.widgets.recording.stop.StopRecordingWidget
import app.sky.duck.presentation.widgets.search.oneline.OneLineSearchResultViewHolder
import app.sky.duck.presentation.widgets.search.oneline.OneLineSearchResultWidget
import app.sky.duck.presentation.widgets.search.twoline.TwoLinesSearchResultViewHolder
import app.sky.duck.presentation.widgets.search.twoline.TwoLinesSearchResultWidget
import app.sky.duck.presentation.widgets.text.centred.CentredOneLineTextWidget
import app.sky.duck.presentation.widgets.text.centred.CentredOneLineViewHolder
import app.sky.duck.presentation.widgets.text.stats.SecondaryTitle
import app.sky.duck.presentation.widgets.text.stats.SecondaryTitleViewHolder
import app.sky.duck.presentation.widgets.text.subtitle.SubtitleViewHolder
import app.sky.duck.presentation.widgets.text.subtitle.SubtitleWidget
import app.sky.duck.presentation.widgets.text.title.TitleViewHolder
import app.sky.duck.presentation.widgets.text.title.TitleWidget

/**
 * The factory itself never reads the decoration; it only forwards it to the holders for JUMP,
 * ICONS and CATEGORY_FIELD.
 */
class WidgetsFactoryImpl(
	private val widgetItemDecoration: WidgetItemDecoration
): WidgetsFactory {

	/**
	 * All four IconWidget variants map to the single CATEGORY_ICON type, so they all end up in one
	 * IconViewHolder class.
	 */
	override fun getItemViewType(widget: Widget): Int =
		when (widget) {
			// These two branches have no is, so they match by equality with a single value rather
			// than by type.
			FullscreenLoadingWidget -> Widgets.FULLSCREEN_LOADING
			EmptyFeedWidget -> Widgets.EMPTY_FEED
			is TitleWidget -> Widgets.TITLE
			is SubtitleWidget -> Widgets.SUBTITLE
			is JumpWidget -> Widgets.JUMP
			is ListButtonWidget -> Widgets.LIST_BUTTON
			is CentredOneLineTextWidget -> Widgets.CENTRED_ONE_LINE_TEXT
			is StartRecordingWidget -> Widgets.START_RECORDING
			is StopRecordingWidget -> Widgets.STOP_RECORDING
			is OneLineSearchResultWidget -> Widgets.ONE_LINE_SEARCH_RESULT
			is TwoLinesSearchResultWidget -> Widgets.TWO_LINES_SEARCH_RESULT
			is JumpInfoRowWidget -> Widgets.JUMP_INFO_ROW
			// Like the loading and empty branches, this compares with equals. A widget that is a
			// StatsTitleWidget but does not equal this value falls through to the error branch.
			StatsTitleWidget -> Widgets.JUMP_STATS_TITLE
			is StatsRowWidget -> Widgets.JUMP_STATS_ROW
			is SecondaryButtonWidget -> Widgets.SECONDARY_BUTTON
			is WarningWidget -> Widgets.WARNING
			is TextButtonWidget -> Widgets.TEXT_BUTTON
			is JumpIconsWidget -> Widgets.ICONS
			is IconsCategoryWidget -> Widgets.ICON_CATEGORY
			is EditFieldWidget -> Widgets.EDIT_FIELD
			is PrimaryButtonWidget -> Widgets.PRIMARY_BUTTON
			is CategoryFieldWidget -> Widgets.CATEGORY_FIELD
			is SecondaryTitle -> Widgets.SECONDARY_TITLE
			is IconWidget.Simple,
			is IconWidget.Counter,
			is IconWidget.Resource,
			is IconWidget.Selectable -> Widgets.CATEGORY_ICON

			else -> error("Unknown widget ${widget.javaClass}")
		}

	/**
	 * Works as the inverse of getItemViewType. For example, a JumpIconsWidget yields ICONS, and
	 * ICONS builds a JumpIconsViewHolder; an unlisted integer throws with the type attached.
	 */
	override fun createViewHolder(
		parent: ViewGroup,
		viewType: Int,
		viewPool: WidgetsViewPool
	): WidgetViewHolder = when (viewType) {
		// Most holders here need nothing beyond the parent they are attached under.
		Widgets.FULLSCREEN_LOADING -> FullscreenLoadingViewHolder(parent)
		Widgets.EMPTY_FEED -> EmptyFeedViewHolder(parent)
		Widgets.TITLE -> TitleViewHolder(parent)
		Widgets.SUBTITLE -> SubtitleViewHolder(parent)
		Widgets.JUMP -> JumpViewHolder(parent, viewPool, this, widgetItemDecoration)
		Widgets.LIST_BUTTON -> ListButtonViewHolder(parent)
		Widgets.CENTRED_ONE_LINE_TEXT -> CentredOneLineViewHolder(parent)
		Widgets.START_RECORDING -> StartRecordingViewHolder(parent)
		Widgets.STOP_RECORDING -> StopRecordingViewHolder(parent)
		Widgets.ONE_LINE_SEARCH_RESULT -> OneLineSearchResultViewHolder(parent)
		Widgets.TWO_LINES_SEARCH_RESULT -> TwoLinesSearchResultViewHolder(parent)
		Widgets.JUMP_INFO_ROW -> JumpInfoRowViewHolder(parent)
		Widgets.JUMP_STATS_TITLE -> StatsTitleViewHolder(parent)
		Widgets.JUMP_STATS_ROW -> StatsRowViewHolder(parent)
		Widgets.SECONDARY_BUTTON -> SecondaryButtonViewHolder(parent)
		Widgets.WARNING -> WarningViewHolder(parent)
		// This branch sits out of numeric order. Branch order does not matter here because every
		// constant is distinct.
		Widgets.CATEGORY_ICON -> IconViewHolder(parent)
		Widgets.ICONS -> JumpIconsViewHolder(parent, viewPool, this, widgetItemDecoration)
		Widgets.TEXT_BUTTON -> TextButtonViewHolder(parent)
		Widgets.ICON_CATEGORY -> IconsCategoryViewHolder(parent)
		Widgets.EDIT_FIELD -> EditFieldViewHolder(parent)
		Widgets.PRIMARY_BUTTON -> PrimaryButtonViewHolder(parent)
		Widgets.CATEGORY_FIELD -> CategoryFieldViewHolder(parent, viewPool, this, widgetItemDecoration)
		// This builds the holder for the SecondaryTitle widget class, whose name has no Widget
		// suffix, unlike most.
		Widgets.SECONDARY_TITLE -> SecondaryTitleViewHolder(parent)
		else -> throw UnknownViewTypeException(viewType)
	}
}
