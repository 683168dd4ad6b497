/*
 * Builds the presentation layer by turning services from CoreModule and DomainModule into
 * formatters, presenters, widget helpers and ViewModels for the screens and the recording service.
 * Shared helpers such as unitsManager and dateTimeFormatter are created once per module and passed
 * into many presenters, while presenters themselves are rebuilt on every property read. Each
 * ViewModel method wraps an interactor and a presenter in a Factory and hands it to
 * ViewModelProvider, so the owner's ViewModelStore decides whether a new ViewModel is made or a
 * stored one is returned. onLowMemory clears the icon manager that every LauncherViewModel factory
 * receives.
 */
package app.sky.duck.di.modules

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

import app.sky.duck.core.sync.SyncController
import app.sky.duck.icons.IconManager
import app.sky.duck.launcher.LauncherViewModel
import app.sky.duck.presentation.list.WidgetsFactory
import app.sky.duck.presentation.list.WidgetsFactoryImpl
import app.sky.duck.presentation.list.decoration.WidgetItemDecoration
import app.sky.duck.presentation.widgets.icon.util.IconSizeHelper
import app.sky.duck.recording.RecordingService
import app.sky.duck.recording.RecordingServicePresenter
import app.sky.duck.recording.RecordingServiceProcessor
import app.sky.duck.ui.edit.icons.SelectIconsViewModel
import app.sky.duck.ui.edit.icons.presentation.SelectIconsPresenter
import app.sky.duck.ui.edit.jump.EditJumpViewModel
import app.sky.duck.ui.edit.jump.presenter.EditFieldValueMapper
import app.sky.duck.ui.edit.jump.presenter.EditJumpPresenter
import app.sky.duck.ui.edit.jump.presenter.options.EditFieldOptionsFactory
import app.sky.duck.ui.feedback.FeedbackViewModel
import app.sky.duck.ui.jump.JumpViewModel
import app.sky.duck.ui.jump.presenter.JumpDetailsPresenter
import app.sky.duck.ui.jump.presenter.StatsRowFactory
import app.sky.duck.ui.jump.title.interpolator.JumpTitleInterpolatorFactory
import app.sky.duck.ui.pages.feed.FeedPresenter
import app.sky.duck.ui.pages.feed.FeedViewModel
import app.sky.duck.ui.pages.other.OtherPresenter
import app.sky.duck.ui.pages.other.OtherViewModel
import app.sky.duck.ui.pages.profile.ProfileViewModel
import app.sky.duck.ui.pages.profile.presenter.ProfilePresenter
import app.sky.duck.ui.pages.profile.presenter.last.jump.LastJumpFormatter
import app.sky.duck.ui.pages.recording.RecordingPresenter
import app.sky.duck.ui.pages.recording.RecordingViewModel
import app.sky.duck.ui.search.SearchConfig
import app.sky.duck.ui.search.SearchPresenter
import app.sky.duck.ui.search.SearchViewModel
import app.sky.duck.ui.show3d.Show3DViewModel
import app.sky.duck.units.UnitsManager
import app.sky.duck.util.DateTimeFormatter
import app.sky.duck.util.GravityFormatter

import dranovel.data.data.edit.EditJumpConfig

/**
 * Construction already reads both modules through the eager fields below (resourceManager,
 * iconCache, debug), so both must be usable when this class is built.
 */
class PresentationModule(
        private val coreModule: CoreModule,
        private val domainModule: DomainModule) {

    /* Core */
    private val unitsManager by lazy(LazyThreadSafetyMode.NONE) {
        // LazyThreadSafetyMode.NONE skips synchronization, so this and the other NONE lazies
        // expect their first read on one thread; parallel first reads could build more than one
        // instance.
        UnitsManager(coreModule.resourceManager, coreModule.defaultSharedPreferences)
    }
    private val dateTimeFormatter by lazy(LazyThreadSafetyMode.NONE) {
        DateTimeFormatter(coreModule.resourceManager)
    }

    /* UI components */
    private val editFieldValueMapper = EditFieldValueMapper(unitsManager, dateTimeFormatter)
    /**
     * This eager field and the mapper above it read unitsManager and dateTimeFormatter during
     * construction, so those lazies are in fact resolved as soon as the module exists.
     */
    private val optionsFactory = EditFieldOptionsFactory(coreModule.resourceManager, unitsManager)
    val iconSizeHelper by lazy(LazyThreadSafetyMode.NONE) {
        IconSizeHelper(coreModule.resourceManager)
    }
    /**
     * Refers to widgetItemDecoration, which is declared further down; this works only because the
     * lambda runs on first read, after every field is initialized, and making it eager would read
     * a delegate that is not yet assigned.
     */
    val widgetsFactory: WidgetsFactory by lazy(LazyThreadSafetyMode.NONE) {
        WidgetsFactoryImpl(widgetItemDecoration)
    }
    /**
     * Eager and shared: the same instance goes into every LauncherViewModel factory and is the one
     * cleared by onLowMemory.
     */
    val iconManager = IconManager(domainModule.iconCache, coreModule.debug)
    val widgetItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
        WidgetItemDecoration(coreModule.resourceManager)
    }

    /* Presenters */
    private val feedPresenter: FeedPresenter
        get() = FeedPresenter(
                dateTimeFormatter = dateTimeFormatter,
                unitsManager = unitsManager,
                resourceManager = coreModule.resourceManager
        )
    /**
     * Presenters are computed properties, so each read builds a new object and no presenter
     * instance is cached in this module; only the helpers passed into them are shared.
     */
    private val recordingPresenter: RecordingPresenter
        get() = RecordingPresenter(
                unitsManager = unitsManager,
                resourceManager = coreModule.resourceManager
        )
    private val otherPresenter: OtherPresenter
        get() = OtherPresenter(coreModule.resourceManager)
    private val searchPresenter: SearchPresenter
        get() = SearchPresenter(unitsManager, coreModule.resourceManager)
    private val editJumpPresenter: EditJumpPresenter
        get() = EditJumpPresenter(coreModule.resourceManager, editFieldValueMapper, optionsFactory)
    private val selectIconsPresenter: SelectIconsPresenter
        get() = SelectIconsPresenter(resourceManager = coreModule.resourceManager)
    /**
     * References statsRowFactory below, which is fine inside a getter because it runs after
     * construction; statsRowFactory in turn lazily pulls gravityFormatter, so that chain is first
     * built when a jump ViewModel is requested.
     */
    private val jumpDetailsPresenter: JumpDetailsPresenter
        get() = JumpDetailsPresenter(
                dateTimeFormatter = dateTimeFormatter,
                resourceManager = coreModule.resourceManager,
                unitsManager = unitsManager,
                statsRowFactory = statsRowFactory
        )
    private val statsRowFactory by lazy(LazyThreadSafetyMode.NONE) {
        StatsRowFactory(coreModule.resourceManager, unitsManager, gravityFormatter)
    }
    private val gravityFormatter by lazy(LazyThreadSafetyMode.NONE) {
        GravityFormatter()
    }
    /**
     * A getter, so each read yields a separate SyncController around the domain sync interactor; a
     * caller that needs one stable instance must keep its own reference.
     */
    val syncController: SyncController
        get() = SyncController(
                syncInteractor = domainModule.syncInteractor
        )
    val jumpTitleInterpolatorFactory: JumpTitleInterpolatorFactory
        get() = JumpTitleInterpolatorFactory(coreModule.resourceManager)
    private val lastJumpFormatter: LastJumpFormatter
        get() = LastJumpFormatter(coreModule.resourceManager, unitsManager)
    private val profilePresenter: ProfilePresenter
        get() = ProfilePresenter(
                resourceManager = coreModule.resourceManager,
                lastJumpFormatter = lastJumpFormatter,
                unitsManager = unitsManager
        )

    /* ViewModel */
    fun feedViewModel(owner: ViewModelStoreOwner): FeedViewModel {
        // ViewModelProvider returns the FeedViewModel already stored in owner if there is one, so
        // the factory and the presenter built for it here only matter on the first request; the
        // default key is the class name, giving one FeedViewModel per owner.
        return ViewModelProvider(
                owner,
                FeedViewModel.Factory(
                        feedInteractor = domainModule.feedInteractor,
                        feedPresenter = feedPresenter
                )
        )[FeedViewModel::class.java]
    }

    /**
     * config and debug are passed straight from coreModule, and iconManager is the shared
     * instance, so its cache outlives any single LauncherViewModel.
     */
    fun launcherViewModel(owner: ViewModelStoreOwner): LauncherViewModel {
        return ViewModelProvider(
                owner,
                LauncherViewModel.Factory(
                        interactor = domainModule.launcherInteractor,
                        iconManager = iconManager,
                        resourceManager = coreModule.resourceManager,
                        config = coreModule.config,
                        debug = coreModule.debug
                )
        )[LauncherViewModel::class.java]
    }

    fun recordingViewModel(owner: ViewModelStoreOwner): RecordingViewModel {
        return ViewModelProvider(
                owner,
                RecordingViewModel.Factory(
                        recordingInteractor = domainModule.recordingInteractor,
                        recordingPresenter = recordingPresenter,
                        serviceController = coreModule.recordingServiceController,
                        unitsManager = unitsManager
                )
        )[RecordingViewModel::class.java]
    }

    /**
     * If owner already holds an EditJumpViewModel, that stored instance comes back with the config
     * it was first created with, and the new config and the interactor built from it here are
     * ignored; a different config needs a different owner.
     */
    fun editJumpViewModel(
            owner: ViewModelStoreOwner,
            config: EditJumpConfig
    ): EditJumpViewModel {
        return ViewModelProvider(
                owner,
                EditJumpViewModel.Factory(
                        config = config,
                        interactor = domainModule.editJumpInteractor(config),
                        presenter = editJumpPresenter,
                        mapper = editFieldValueMapper
                )
        )[EditJumpViewModel::class.java]
    }

    fun otherViewModel(owner: ViewModelStoreOwner): OtherViewModel {
        return ViewModelProvider(
                owner,
                OtherViewModel.Factory(
                        interactor = domainModule.otherInteractor,
                        presenter = otherPresenter
                )
        )[OtherViewModel::class.java]
    }

    /**
     * As with editJumpViewModel, searchConfig only takes effect when owner has no SearchViewModel
     * yet.
     */
    fun searchViewModel(
            owner: ViewModelStoreOwner,
            searchConfig: SearchConfig
    ): SearchViewModel {
        return ViewModelProvider(
                owner,
                SearchViewModel.Factory(
                        config = searchConfig,
                        interactor = domainModule.searchInteractor,
                        presenter = searchPresenter
                )
        )[SearchViewModel::class.java]
    }

    fun profileViewModel(owner: ViewModelStoreOwner): ProfileViewModel {
        return ViewModelProvider(
                owner,
                ProfileViewModel.Factory(
                        interactor = domainModule.profileInteractor,
                        presenter = profilePresenter
                )
        )[ProfileViewModel::class.java]
    }

    fun feedbackViewModel(owner: ViewModelStoreOwner): FeedbackViewModel {
        return ViewModelProvider(
                owner,
                FeedbackViewModel.Factory(
                        interactor = domainModule.feedbackInteractor
                )
        )[FeedbackViewModel::class.java]
    }

    fun show3DViewModel(owner: ViewModelStoreOwner): Show3DViewModel {
        return ViewModelProvider(
                owner,
                Show3DViewModel.Factory(
                        interactor = domainModule.show3dInteractor,
                        unitsManager = unitsManager
                )
        )[Show3DViewModel::class.java]
    }

    /**
     * Besides the jump details interactor and a new presenter, the factory receives
     * coreModule.syncManager directly.
     */
    fun jumpViewModel(owner: ViewModelStoreOwner): JumpViewModel {
        return ViewModelProvider(
                owner,
                JumpViewModel.Factory(
                        interactor = domainModule.jumpDetailsInteractor,
                        presenter = jumpDetailsPresenter,
                        syncManager = coreModule.syncManager
                )
        )[JumpViewModel::class.java]
    }

    /**
     * selectedIcons goes to domainModule to build the interactor, and like the other
     * argument-taking methods it only shapes the ViewModel on the first request for this owner.
     */
    fun selectIconsViewModel(
            owner: ViewModelStoreOwner,
            selectedIcons: Array<String>
    ): SelectIconsViewModel {
        return ViewModelProvider(
                owner,
                SelectIconsViewModel.Factory(
                        interactor = domainModule.selectIconsInteractor(selectedIcons),
                        presenter = selectIconsPresenter
                )
        )[SelectIconsViewModel::class.java]
    }

    /* Recording Service */
    private val recordingServicePresenter: RecordingServicePresenter
        get() = RecordingServicePresenter(coreModule.application, unitsManager)

    /**
     * Not managed by ViewModelProvider: each call returns a new processor bound to the given
     * service, with a fresh RecordingServicePresenter from the getter above, so the caller owns
     * its lifetime.
     */
    fun recordingServiceProcessor(service: RecordingService): RecordingServiceProcessor {
        return RecordingServiceProcessor(
                interactor = domainModule.recordingInteractor,
                presenter = recordingServicePresenter,
                service = service
        )
    }

    /**
     * Only iconManager is released here; the lazily built helpers and any stored ViewModels are
     * left as they are.
     */
    fun onLowMemory() {
        iconManager.clear()
    }
}
