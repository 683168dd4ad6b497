package app.sky.duck.presentation.list.decoration

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.presentation.list.decoration.drawer.DividerDrawer
import app.sky.duck.presentation.list.decoration.offset.OffsetsGenerator

import dranovel.core.resources.ResourceManager

/**
 * The decoration every widget list gets: offsets per view type from OffsetsGenerator, and the
 * dividers of DividerDrawer, drawn under the items inside those offsets.
 */
class WidgetItemDecoration(resourceManager: ResourceManager) : RecyclerView.ItemDecoration() {

    private val offsetsGenerator = OffsetsGenerator(resourceManager)
    private val dividerDrawer = DividerDrawer(resourceManager)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        offsetsGenerator.getOffsets(outRect, view, parent, state)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        dividerDrawer.drawDividers(canvas, parent, state)
    }
}
