/*
 * Shows one jump's details. The id read from the launching intent goes to JumpViewModel.loadJump,
 * and each observed JumpState fills the collapsing JumpTitleView and, through the controller, the
 * RecyclerView. User actions arrive as events on viewModel.action and open the 3D view, the
 * feedback screen, the edit screen or a delete confirmation. When the edit screen returns
 * RESULT_OK, jumps are synced and the same id is reloaded, and a true close event ends the screen.
 */
package app.sky.duck.ui.jump

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.presentation.action.UIAction
import app.sky.duck.ui.core.CoreBackSwipeActivity
import app.sky.duck.ui.core.startActivityBackSwipe
import app.sky.duck.ui.edit.jump.EditJumpActivity
import app.sky.duck.ui.feedback.FeedbackActivity
import app.sky.duck.ui.jump.title.JumpTitleView
import app.sky.duck.ui.jump.title.ToolbarCollapseHelper
import app.sky.duck.ui.show3d.Show3DActivity

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import dranovel.data.data.edit.EditJumpConfig

/**
 * Extra key written by createIntent and read by the jumpId getter, so the id survives the round
 * trip only while both use it.
 */
private const val JUMP_ID_KEY="jump_id"
/**
 * Matched in onActivityResult to recognise results coming back from EditJumpActivity.
 */
private const val EDIT_JUMP_REQUEST_CODE=1947

class JumpActivity : CoreBackSwipeActivity(R.layout.activity_jump) {
    companion object {
        /**
         * Launching this activity with an intent that lacks this extra makes onCreate throw when
         * it reads jumpId.
         */
        fun createIntent(context:Context,jumpId:String):Intent{
            val i=Intent(context,JumpActivity::class.java)
            i.putExtra(JUMP_ID_KEY,jumpId)
            return i
        }
    }

    private val collapseHelper:ToolbarCollapseHelper by lazy(mode = LazyThreadSafetyMode.NONE){
        val factory=getDiamond().presentation.jumpTitleInterpolatorFactory
        ToolbarCollapseHelper(factory.createInterpolator())
    }
    /**
     * Lazy without synchronization, first touched in onCreate on the UI thread; the controller
     * below reads it, so it is created no later than the controller.
     */
    private val viewModel:JumpViewModel by lazy(mode = LazyThreadSafetyMode.NONE){
        getDiamond().presentation.jumpViewModel(this)
    }
    private val controller by lazy(mode = LazyThreadSafetyMode.NONE){
        RecyclerViewBasedController(viewModel,viewPool,getWidgetsFactory(),getDiamond().presentation.widgetItemDecoration,true)
    }
    /**
     * Read from the intent on every access, not cached; error() throws IllegalStateException when
     * the intent or the extra is missing, and both onCreate and onActivityResult rely on it.
     */
    private val jumpId:String get() {
        val i=intent
        if (i!=null){
            val s=i.getStringExtra(JUMP_ID_KEY)
            if (s!=null)
                return s
        }
        error("Where is jump id?!")
    }


    private lateinit var appbar:AppBarLayout
    private lateinit var toolbar:MaterialToolbar
    private lateinit var jumpTitle:JumpTitleView
    private lateinit var jumpDetailsList:RecyclerView
    private lateinit var rootView:View
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        appbar=findViewById(R.id.jump_app_bar)
        toolbar=findViewById(R.id.jump_tool_bar)
        jumpTitle=findViewById(R.id.jump_title)
        jumpDetailsList=findViewById(R.id.jump_details_list)
        rootView=findViewById(R.id.jump_root_view)
        // The views must be found above before the helper, the toolbar setup and the controller
        // use them.
        collapseHelper.setup(appbar,jumpTitle)
        setupToolbar()
        controller.attachToRecyclerView(jumpDetailsList)
        // Each new state replaces the title number, the date and the whole widget list.
        viewModel.state.observe(this){
            jumpTitle.setJumpNumber(it.jumpNumber)
            jumpTitle.setJumpDate(it.jumpDate)
            controller.onWidgetsUpdated(it.widgets)
        }
        viewModel.action.observe(this){
            // The else branch also takes a null from getContentIfNotHandled; SendFeedback asserts
            // a non-null jumpId and throws NullPointerException otherwise.
            when(val action=it.getContentIfNotHandled()){
                is UIAction.Show3D -> show3D(action.jumpId)
                is UIAction.SendFeedback-> sendFeedback(action.jumpId!!)
                is UIAction.EditJump -> showEditDialog(action.jumpId)
                is UIAction.DeleteJump -> showDeleteJumpDialog(action.jumpId)
                else->{}
            }
        }
        viewModel.close.observe(this){
            if (it.getContentIfNotHandled()==true)
                close()
        }
        setupInsetsListener(rootView)
        // Requested after the observers are attached, so the loaded state and the events have
        // receivers.
        viewModel.loadJump(jumpId)
    }

    private fun showDeleteJumpDialog(jumpId: String) {
        MaterialAlertDialogBuilder(this, R.style.Theme_Dranovel_DeleteJumpDialog)
        .setTitle(R.string.jump_details_delete_jump_title)
        .setMessage(R.string.jump_details_delete_jump_message)
        .setPositiveButton(R.string.general_delete){ di, _ ->
            viewModel.deleteJump(jumpId)
            // Deletion is requested only from the positive button; leaving the screen is left to
            // the close event.
            di.dismiss()
        }
        .setNegativeButton(R.string.general_cancel){ di, _ ->
            di.dismiss()
        }
        .show()
    }

    private fun showEditDialog(jumpId: String) {
        val jump=EditJumpConfig.EditJump(jumpId)
        // Started for a result so that onActivityResult can reload this jump after a save.
        startActivityForResult(EditJumpActivity.createIntent(this,jump), EDIT_JUMP_REQUEST_CODE)
    }
    private fun show3D(jumpId: String) {
        startActivity(Show3DActivity.createIntent(this,jumpId))
    }

    private fun sendFeedback(jumpId: String) {
        startActivityBackSwipe(FeedbackActivity.createIntent(this,jumpId))
    }

    private fun setupToolbar() {
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        // Both titles are cleared so that the toolbar shows no text over JumpTitleView, which
        // carries the number and date.
        toolbar.title=null
        title=null
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.jump_menu,menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow enabled in setupToolbar ends the screen through close() instead of the
        // default up navigation.
        if (item.itemId==android.R.id.home){
            close()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onRootViewInsetsChanged(left: Int, top: Int, right: Int, bottom: Int) {
        // The top inset goes only to the app bar and the bottom inset only to the list; the values
        // replace the old padding, so repeated calls don't add up. For example, top 48 and bottom
        // 24 give app bar top padding 48 and list bottom padding 24.
        appbar.setPaddingRelative(appbar.paddingStart,top,appbar.paddingEnd,appbar.paddingBottom)
        jumpDetailsList.setPaddingRelative(jumpDetailsList.paddingStart,jumpDetailsList.paddingTop,jumpDetailsList.paddingEnd,bottom)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when(requestCode){
            EDIT_JUMP_REQUEST_CODE->{
                // Cancelled edits leave the screen unchanged; on success the jumps are synced
                // first, then the same id from the intent is reloaded.
                if (resultCode == RESULT_OK){
                    viewModel.syncJumps()
                    viewModel.loadJump(jumpId)
                }
            }
            else->super.onActivityResult(requestCode, resultCode, data)
        }
    }

}
