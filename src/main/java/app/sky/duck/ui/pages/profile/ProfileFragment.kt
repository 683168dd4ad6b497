/*
 * Shows the profile page: a header with avatar, user name and last-jump text, a summary list, and
 * a widget list driven by a RecyclerViewBasedController. The view model and controller are created
 * in onCreate, before any view exists, and views are bound in onViewCreated. Each ProfileViewState
 * the view model emits refreshes the widgets, the header and the summary together. onStart asks
 * the view model to reload, so the state is fetched again each time the page becomes visible.
 */
package app.sky.duck.ui.pages.profile

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.updatePaddingRelative
import androidx.recyclerview.widget.RecyclerView
import app.sky.duck.R
import app.sky.duck.di.getDiamond
import app.sky.duck.presentation.RecyclerViewBasedController
import app.sky.duck.ui.pages.base.BasePageFragment
import app.sky.duck.ui.pages.profile.presenter.AvatarState
import app.sky.duck.ui.pages.profile.presenter.ProfileViewState
import app.sky.duck.ui.pages.profile.view.SummaryAdapter
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.textview.MaterialTextView

class ProfileFragment : BasePageFragment(R.layout.fragment_profile) {

    private val summaryAdapter = SummaryAdapter()

    private lateinit var viewModel: ProfileViewModel

    private lateinit var controller: RecyclerViewBasedController

    private lateinit var appBarLayout: AppBarLayout

    private lateinit var widgetsList: RecyclerView

    private lateinit var avatar: AppCompatImageView

    private lateinit var userName: MaterialTextView

    private lateinit var lastJumpDate: MaterialTextView

    private lateinit var jumpsInfo: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getDiamond().presentation
            .profileViewModel(requireActivity())
        // The view model must exist before this point because it is passed in as the controller's
        // callback.
        controller = RecyclerViewBasedController(
            callback = viewModel,
            viewPool = requireViewPool(),
            factory = requireWidgetsFactory(),
            itemDecoration = getDiamond().presentation.widgetItemDecoration
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appBarLayout = view.findViewById(R.id.profile_app_bar)
        widgetsList = view.findViewById(R.id.profile_widgets)
        avatar = view.findViewById(R.id.profile_avatar)
        userName = view.findViewById(R.id.profile_user_name)
        lastJumpDate = view.findViewById(R.id.profile_last_jump_date)
        jumpsInfo = view.findViewById(R.id.profile_jumps_info)
        // The controller is attached before the observer is registered, so the first state it
        // receives already has a RecyclerView to fill.
        controller.attachToRecyclerView(widgetsList)
        jumpsInfo.adapter = summaryAdapter
        // Observing with viewLifecycleOwner ties the subscription to the view, not the fragment,
        // so it ends when the view is destroyed and a recreated view does not get a second
        // observer.
        viewModel.state.observe(viewLifecycleOwner) { state: ProfileViewState ->
            controller.onWidgetsUpdated(state.widgets)
            updateUserData(
                avatarState = state.avatarState,
                userName = state.userName,
                lastJump = state.lastJump
            )
            summaryAdapter.items = state.summary
        }
    }

    private fun updateUserData(
        avatarState: AvatarState,
        userName: String,
        lastJump: String
    ) {
        this.userName.text = userName
        lastJumpDate.text = lastJump
        // Wuffo shows the bundled app icon, and Url loads a remote image.
        when (avatarState) {
            AvatarState.Wuffo -> displayEmptyAvatar()
            is AvatarState.Url -> displayUrlAvatar(avatarState.url)
        }
    }

    /**
     * Glide.with(this) ties the request to this fragment's lifecycle, and if the URL fails to
     * load, the app icon is shown instead.
     */
    private fun displayUrlAvatar(url: String) {
        Glide.with(this)
            .load(url)
            .circleCrop()
            .error(R.drawable.ic_app_icon)
            .into(avatar)

    }

    private fun displayEmptyAvatar() {
        Glide.with(this)
            .load(R.drawable.ic_app_icon)
            .circleCrop()
            .into(avatar)
    }

    override fun onStart() {
        super.onStart()
        // This runs on every start, including a return from another screen, so the profile is
        // refreshed each time.
        viewModel.update()
    }

    /**
     * Only the top inset is applied, as padding on the app bar so its content clears the status
     * area, and the other sides are ignored here.
     */
    override fun onRootViewInsetsChanged(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        appBarLayout.apply {
            updatePaddingRelative(
                top = top
            )
        }
    }
}
