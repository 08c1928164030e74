/*
 * Builds and wires a three-level object graph for a camera stack. The levels are a root over
 * AppDependencies, a per-camera subcomponent for a CameraModuleConfig and CameraScope, and a
 * per-use-case component for a UseCaseConfig. Each level stores its objects behind Provider fields
 * that are filled once in its constructor. An indexed provider class per level maps an integer id
 * to the code that builds one object, pulling dependencies from its own fields and from the fields
 * of outer levels. Builders require their inputs before build, and one dependency cycle is closed
 * through a DelegateFactory that is set last.
 */
package unnamed;

import android.hardware.camera2.params.StreamConfigurationMap;

import java.util.Set;

public abstract class CameraComponent {
    /**
     * Each call returns a new builder, so each build gives a separate root with its own module and
     * providers.
     */
    public static AppComponent.Builder builder() {
        return new ComponentBuilder();
    }

    public static final class ComponentBuilder implements AppComponent.Builder {
        /**
         * Stays null until dependencies is called; build checks it before constructing the root.
         */
        public AppDependencies module;

        @Override
        public ComponentBuilder dependencies(AppDependencies module) {
            this.module = (AppDependencies) Preconditions.checkNotNull(module);
            return this;
        }

        @Override
        public AppComponent build() {
            // The check is on the stored module. That one module object is then what every factory
            // call in the root and its subcomponents reads.
            Preconditions.checkBuilderRequirement(this.module, AppDependencies.class);
            return new ComponentImpl(this.module);
        }

        public ComponentBuilder() {
        }
    }

    public static final class ComponentImpl implements AppComponent {
        /**
         * Assigned in initialize during construction. Case 33 of the camera subcomponent reads
         * this field, so every subcomponent built from this root uses this one provider.
         */
        public Provider lifecycleRegistryProvider;
        /**
         * Self reference handed to providers and builders so they can reach the root's module and
         * provider field.
         */
        public final ComponentImpl componentImpl = this;
        public final AppDependencies module;

        public ComponentImpl(AppDependencies module) {
            this.module = module;
            // initialize runs inside the constructor, so lifecycleRegistryProvider is set before
            // any subcomponent can read it.
            initialize(module);
        }

        /**
         * Static accessor that the provider classes use to read the module.
         */
        public static AppDependencies moduleOf(ComponentImpl component) {
            return component.module;
        }

        @Override
        public CameraRepository getCameraRepository() {
            // Nothing is cached here: each call asks CameraRepositoryFactory again with the
            // module.
            return CameraRepositoryFactory.provide(this.module);
        }

        @Override
        public StateBinding getStateBinding() {
            // Each call obtains a repository from its factory and wraps it again. ZoomHandler,
            // DefaultFloatFunction and ExposureController each call this, and the root keeps no
            // result between calls.
            return StateBindingFactory.provide(CameraRepositoryFactory.provide(this.module));
        }

        @Override
        public CameraSubcomponent.Builder cameraBuilder() {
            // Every call gives an independent builder. Each subcomponent built from it has its own
            // provider fields but shares this root.
            return new SubcomponentBuilder(this.componentImpl);
        }

        public CameraLifecycleRegistry getLifecycleRegistry() {
            AppDependencies module = this.module;
            // Asks the factories again on each call, passing the module and the settings derived
            // from it. Case 1 of the camera subcomponent uses the result.
            return LifecycleRegistryFactory.provide(module, AppSettingsFactory.provide(module));
        }

        public final void initialize(AppDependencies module) {
            // Only id 0 exists at this level, and the field stores the DoubleCheck wrapper rather
            // than the raw ComponentProvider.
            this.lifecycleRegistryProvider = DoubleCheck.provider(new ComponentProvider(this.componentImpl, 0));
        }

        public static final class ComponentProvider implements Provider {
            public final ComponentImpl componentImpl;
            /**
             * Selects which object get builds; the number means nothing beyond its switch case.
             */
            public final int id;

            public ComponentProvider(ComponentImpl componentImpl, int id) {
                this.componentImpl = componentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                int id = this.id;
                if (id != 0) {
                    // Any id other than 0 is a wiring error and fails at once with the id as the
                    // message.
                    throw new AssertionError(id);
                }
                // The thread config also comes from the module, so both arguments derive from the
                // same AppDependencies.
                return SharedResourceFactory.provide(ComponentImpl.moduleOf(this.componentImpl),
                        ThreadConfigFactory.provide(ComponentImpl.moduleOf(this.componentImpl)));
            }
        }
    }

    public static final class NestedBuilder implements UseCaseComponent.Builder {
        /**
         * Must be set through config before build; each builder carries exactly one UseCaseConfig.
         */
        public UseCaseConfig useCaseConfig;
        public final ComponentImpl componentImpl;
        /**
         * Parent camera subcomponent whose provider fields the use-case component reads for
         * camera-level objects.
         */
        public final SubcomponentImpl subcomponentImpl;

        public NestedBuilder(ComponentImpl componentImpl, SubcomponentImpl subcomponentImpl) {
            this.componentImpl = componentImpl;
            this.subcomponentImpl = subcomponentImpl;
        }

        @Override
        public NestedBuilder config(UseCaseConfig useCaseConfig) {
            this.useCaseConfig = (UseCaseConfig) Preconditions.checkNotNull(useCaseConfig);
            return this;
        }

        @Override
        public UseCaseComponent build() {
            Preconditions.checkBuilderRequirement(this.useCaseConfig, UseCaseConfig.class);
            // The new component keeps the same root and camera subcomponent. Its camera-level
            // dependencies therefore come from the same parent fields that every other use-case
            // component of this subcomponent uses.
            return new NestedSubcomponentImpl(this.componentImpl, this.subcomponentImpl, this.useCaseConfig);
        }
    }

    public static final class NestedSubcomponentImpl implements UseCaseComponent {
        /**
         * These twelve fields are assigned once in initialize and read by NestedProvider only when
         * get runs. All of them are set before the constructor returns, and no get can happen
         * before then.
         */
        public Provider useCaseGraphProvider;
        public Provider setUpProvider;
        public Provider captureConfiguratorProvider;
        public Provider captureStateWatcherProvider;
        public Provider captureFlowProvider;
        public Provider stillCaptureFlowProvider;
        public Provider capabilitySetProvider;
        public Provider useCaseOptionsProvider;
        public Provider sessionRunnerProvider;
        public Provider requestSenderProvider;
        public Provider requestControlProvider;
        public Provider useCaseSessionProvider;
        /**
         * Self reference passed to each NestedProvider so that cases can reach sibling providers
         * of this component.
         */
        public final NestedSubcomponentImpl nestedSubcomponentImpl = this;
        public final ComponentImpl componentImpl;
        public final SubcomponentImpl subcomponentImpl;
        public final UseCaseConfig useCaseConfig;

        public NestedSubcomponentImpl(ComponentImpl componentImpl, SubcomponentImpl subcomponentImpl,
                UseCaseConfig useCaseConfig) {
            this.componentImpl = componentImpl;
            this.subcomponentImpl = subcomponentImpl;
            this.useCaseConfig = useCaseConfig;
            // initialize passes componentImpl and subcomponentImpl into every provider, so both
            // must be assigned before it runs.
            initialize(useCaseConfig);
        }

        public static UseCaseConfig useCaseConfigOf(NestedSubcomponentImpl nested) {
            return nested.useCaseConfig;
        }

        @Override
        public UseCaseSession getUseCaseSession() {
            // Entry point of the component. Resolving the session through case 0 pulls in the
            // graph, the threads, the set-up step and request control.
            return (UseCaseSession) this.useCaseSessionProvider.get();
        }

        public final void initialize(UseCaseConfig useCaseConfig) {
            // Ids are switch keys in NestedProvider.get: 0 session, 1 graph, 2 set-up, 3 request
            // control, 4 request sender, 5 capability set, 6 capture flow, 7 configurator, 8 state
            // watcher, 9 still capture, 10 session runner, 11 options. Assignment order here does
            // not matter because the fields are read only inside get.
            this.useCaseGraphProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 1));
            this.setUpProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 2));
            this.captureConfiguratorProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 7));
            this.captureStateWatcherProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 8));
            this.captureFlowProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 6));
            this.stillCaptureFlowProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 9));
            this.capabilitySetProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 5));
            this.useCaseOptionsProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 11));
            this.sessionRunnerProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 10));
            this.requestSenderProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 4));
            this.requestControlProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 3));
            this.useCaseSessionProvider = DoubleCheck.provider(new NestedProvider(this.componentImpl, this.subcomponentImpl, this.nestedSubcomponentImpl, 0));
        }

        public static final class NestedProvider implements Provider {
            public final ComponentImpl componentImpl;
            public final SubcomponentImpl subcomponentImpl;
            public final NestedSubcomponentImpl nestedSubcomponentImpl;
            public final int id;

            public NestedProvider(ComponentImpl componentImpl, SubcomponentImpl subcomponentImpl,
                    NestedSubcomponentImpl nestedSubcomponentImpl, int id) {
                this.componentImpl = componentImpl;
                this.subcomponentImpl = subcomponentImpl;
                this.nestedSubcomponentImpl = nestedSubcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each id 0 to 11 backs exactly one field; the switch decides which object and
                // which dependencies.
                int id = this.id;
                switch (id) {
                    case 0: {
                        // Resolution order is the graph, then the threads, then setUpProvider.
                        // Fetching setUpProvider runs case 2, which calls UseCaseConfig.setUp
                        // before request control and the session are built. The null it yields
                        // goes to ValueSink.accept.
                        UseCaseGraph graph = (UseCaseGraph) this.nestedSubcomponentImpl.useCaseGraphProvider.get();
                        UseCaseThreads threads = (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get();
                        ValueSink.accept(this.nestedSubcomponentImpl.setUpProvider.get());
                        RequestControl requestControl = (RequestControl) this.nestedSubcomponentImpl.requestControlProvider.get();
                        NestedSubcomponentImpl nested = this.nestedSubcomponentImpl;
                        // Session runner, options and capability set go in as providers, not
                        // values, so they are built only when the session asks for them. The third
                        // constructor argument is always null here.
                        Provider sessionRunner = nested.sessionRunnerProvider;
                        Provider useCaseOptions = nested.useCaseOptionsProvider;
                        Provider capabilitySet = nested.capabilitySetProvider;
                        return new UseCaseSessionImpl(graph, threads, null, requestControl, sessionRunner, useCaseOptions, capabilitySet);
                    }
                    case 1:
                        // Combines this component's UseCaseConfig with the camera subcomponent's
                        // state reporter.
                        return UseCaseGraphFactory.provide(NestedSubcomponentImpl.useCaseConfigOf(this.nestedSubcomponentImpl),
                                (CameraStateReporter) this.subcomponentImpl.cameraStateReporterProvider.get());
                    case 2: {
                        // This case is kept only for its side effect: it yields null, and that
                        // null is what setUpProvider holds.
                        NestedSubcomponentImpl.useCaseConfigOf(this.nestedSubcomponentImpl).setUp();
                        return null;
                    }
                    case 3: {
                        // The request sender is handed over as a provider, so request control can
                        // be built without building the sender and its own dependencies.
                        Provider requestSender = this.nestedSubcomponentImpl.requestSenderProvider;
                        UseCaseThreads threads = (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get();
                        return new RequestControlImpl(requestSender, threads);
                    }
                    case 4: {
                        NestedSubcomponentImpl nested = this.nestedSubcomponentImpl;
                        // Capability set, state watcher and session runner go in as providers,
                        // while the graph and threads are resolved now. The thread config is
                        // rebuilt from the root module every time this case runs.
                        return new CaptureRequestSender(nested.capabilitySetProvider, nested.captureStateWatcherProvider,
                                (UseCaseGraph) nested.useCaseGraphProvider.get(), this.nestedSubcomponentImpl.sessionRunnerProvider,
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                ThreadConfigFactory.provide(ComponentImpl.moduleOf(this.componentImpl)));
                    }
                    case 5: {
                        NestedSubcomponentImpl nested = this.nestedSubcomponentImpl;
                        // Both capture flows are handed over as providers, so building the
                        // capability set does not build the flows.
                        return CapabilitySetFactory.provide(nested.captureFlowProvider, nested.stillCaptureFlowProvider);
                    }
                    case 6: {
                        // Mixes use-case-level objects (configurator, graph, state watcher
                        // provider) with camera-level handlers, options, characteristics and video
                        // stream controller from the parent. The exposure controller comes from
                        // getExposureController, which goes back to its factory on every call.
                        CaptureConfigurator configurator = (CaptureConfigurator) this.nestedSubcomponentImpl.captureConfiguratorProvider.get();
                        FocusHandler focusHandler = (FocusHandler) this.subcomponentImpl.focusHandlerProvider.get();
                        ExposureHandler exposureHandler = (ExposureHandler) this.subcomponentImpl.exposureHandlerProvider.get();
                        EffectHandler effectHandler = (EffectHandler) this.subcomponentImpl.effectHandlerProvider.get();
                        UseCaseThreads threads = (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get();
                        Options options = (Options) this.subcomponentImpl.optionsProvider.get();
                        ExposureController exposureController = this.subcomponentImpl.getExposureController();
                        CameraCharacteristicsAccess characteristics = (CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get();
                        NestedSubcomponentImpl nested = this.nestedSubcomponentImpl;
                        Provider captureStateWatcher = nested.captureStateWatcherProvider;
                        UseCaseGraph graph = (UseCaseGraph) nested.useCaseGraphProvider.get();
                        VideoStreamController videoStreamController = (VideoStreamController) this.subcomponentImpl.videoStreamControllerProvider.get();
                        return new CaptureFlow(configurator, focusHandler, exposureHandler, effectHandler, threads, options,
                                exposureController, characteristics, captureStateWatcher, graph, videoStreamController);
                    }
                    case 7: {
                        // The video quirk is produced from the parent's quirks provider by a
                        // factory call here rather than read from a stored field.
                        CameraCharacteristicsAccess characteristics = (CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get();
                        UseCaseGraph graph = (UseCaseGraph) this.nestedSubcomponentImpl.useCaseGraphProvider.get();
                        RotationTransformer rotationTransformer = (RotationTransformer) this.subcomponentImpl.rotationTransformerProvider.get();
                        UseCaseThreads threads = (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get();
                        VideoQuirk videoQuirk = this.subcomponentImpl.getVideoQuirk();
                        return new CaptureConfigurator(characteristics, graph, rotationTransformer, threads, videoQuirk);
                    }
                    case 8: {
                        // The graph is read from useCaseGraphProvider, the same field the
                        // configurator, capture flow and request sender read.
                        UseCaseGraph graph = (UseCaseGraph) this.nestedSubcomponentImpl.useCaseGraphProvider.get();
                        VideoQuirk videoQuirk = this.subcomponentImpl.getVideoQuirk();
                        return new CaptureStateWatcher(graph, videoQuirk);
                    }
                    case 9:
                        // The capture flow is passed lazily, so a still-capture flow can be built
                        // before the capture flow exists.
                        return new StillCaptureFlow((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                this.nestedSubcomponentImpl.captureFlowProvider,
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (ExposureHandler) this.subcomponentImpl.exposureHandlerProvider.get());
                    case 10: {
                        UseCaseThreads threads = (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get();
                        // The repository is requested from the root module again, and the device
                        // info from the parent's quirks. Options come from this component's case
                        // 11.
                        CameraRepository repository = CameraRepositoryFactory.provide(ComponentImpl.moduleOf(this.componentImpl));
                        DeviceInfo deviceInfo = this.subcomponentImpl.getDeviceInfo();
                        UseCaseOptions useCaseOptions = (UseCaseOptions) this.nestedSubcomponentImpl.useCaseOptionsProvider.get();
                        return new UseCaseSessionRunner(threads, repository, deviceInfo, useCaseOptions);
                    }
                    case 11:
                        // Derived only from this component's UseCaseConfig.
                        return UseCaseOptionsFactory.provide(NestedSubcomponentImpl.useCaseConfigOf(this.nestedSubcomponentImpl));
                    default:
                        // Ids outside 0 to 11 are wiring errors and fail with the id.
                        throw new AssertionError(id);
                }
            }
        }
    }

    public static final class SubcomponentBuilder implements CameraSubcomponent.Builder {
        /**
         * Both config and scope must be supplied before build; each setter stores its argument
         * after passing it through Preconditions.checkNotNull.
         */
        public CameraModuleConfig config;
        public CameraScope scope;
        public final ComponentImpl componentImpl;

        public SubcomponentBuilder(ComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }

        @Override
        public CameraSubcomponent build() {
            Preconditions.checkBuilderRequirement(this.config, CameraModuleConfig.class);
            Preconditions.checkBuilderRequirement(this.scope, CameraScope.class);
            // The subcomponent keeps this builder's root, so all subcomponents of one root share
            // its module and lifecycleRegistryProvider.
            return new SubcomponentImpl(this.componentImpl, this.config, this.scope);
        }

        @Override
        public SubcomponentBuilder config(CameraModuleConfig config) {
            this.config = (CameraModuleConfig) Preconditions.checkNotNull(config);
            return this;
        }

        @Override
        public SubcomponentBuilder scope(CameraScope scope) {
            this.scope = (CameraScope) Preconditions.checkNotNull(scope);
            return this;
        }
    }

    public static final class SubcomponentImpl implements CameraSubcomponent {
        /**
         * There are thirty-five provider fields, one for each SubcomponentProvider id from 0 to
         * 34. All of them are assigned by initialize and initializeRemaining before the
         * constructor returns, and SubcomponentProvider reads them only at get time.
         */
        public Provider schedulerPolicyProvider;
        public Provider requestSchedulerProvider;
        public Provider cameraStateStoreProvider;
        public Provider cameraStateReporterProvider;
        public Provider cameraHandleProvider;
        public Provider controlStateAggregatorProvider;
        public Provider cameraIdProvider;
        public Provider quirkSettingsProvider;
        public Provider cameraDetailsProvider;
        public Provider sessionConfiguratorProvider;
        public Provider outputSurfaceRegistryProvider;
        public Provider useCaseCoordinatorProvider;
        public Provider cameraControlsProvider;
        public Provider useCaseComponentBuilderProvider;
        public Provider metadataProvider;
        public Provider characteristicsProvider;
        public Provider rotationTransformerProvider;
        public Provider streamConfigurationMapProvider;
        public Provider outputSizeTableProvider;
        public Provider quirksProvider;
        public Provider useCaseThreadsProvider;
        public Provider sessionStateHandlerProvider;
        public Provider optionsProvider;
        public Provider videoStreamControllerProvider;
        public Provider torchDriverProvider;
        public Provider torchHandlerProvider;
        public Provider exposureHandlerProvider;
        public Provider focusHandlerProvider;
        public Provider meteringHandlerProvider;
        public Provider autoFocusHandlerProvider;
        public Provider stabilizationHandlerProvider;
        public Provider effectHandlerProvider;
        public Provider floatFunctionProvider;
        public Provider controlStateHolderProvider;
        public Provider zoomHandlerProvider;
        /**
         * Self reference given to every SubcomponentProvider and to the use-case builders.
         */
        public final SubcomponentImpl subcomponentImpl = this;
        public final ComponentImpl componentImpl;
        public final CameraModuleConfig config;
        public final CameraScope scope;

        public SubcomponentImpl(ComponentImpl componentImpl, CameraModuleConfig config, CameraScope scope) {
            this.componentImpl = componentImpl;
            this.config = config;
            this.scope = scope;
            // The two methods split one wiring step. initializeRemaining ends by setting the
            // camera handle delegate, which must happen before anything calls getCameraHandle.
            initialize(config, scope);
            initializeRemaining(config, scope);
        }

        public static CameraModuleConfig configOf(SubcomponentImpl subcomponent) {
            return subcomponent.config;
        }

        public static CameraScope scopeOf(SubcomponentImpl subcomponent) {
            return subcomponent.scope;
        }

        @Override
        public CameraHandle getCameraHandle() {
            // The first retrieval goes through the DelegateFactory into case 0, which builds the
            // coordinator, details, controls, threads and state reporter it needs.
            return (CameraHandle) this.cameraHandleProvider.get();
        }

        public OutputSizeQuirk getOutputSizeQuirk() {
            // This getter and the other quirk-based getters below call their factory again on
            // every call with the quirks provider value. None of their results is stored in a
            // field.
            return OutputSizeQuirkFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get());
        }

        public DeviceInfo getDeviceInfo() {
            return DeviceInfoFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get());
        }

        public final void initialize(CameraModuleConfig config, CameraScope scope) {
            // Not wrapped in DoubleCheck, so every get builds a new NestedBuilder and each
            // use-case component gets its own UseCaseConfig. The other ids set here: 3 rotation, 4
            // characteristics, 5 metadata, 6 video stream, 7 session state, 8 quirks, 9 output
            // sizes, 10 stream map, 11 threads, 12 options, 13 to 20 handlers, 21 zoom, 22 float
            // function, 23 control state, 24 scheduler, 25 policy, 27 state store.
            this.useCaseComponentBuilderProvider = new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 2);
            this.metadataProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 5));
            this.characteristicsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 4));
            this.rotationTransformerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 3));
            this.streamConfigurationMapProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 10));
            this.outputSizeTableProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 9));
            this.quirksProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 8));
            this.useCaseThreadsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 11));
            this.sessionStateHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 7));
            this.optionsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 12));
            this.videoStreamControllerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 6));
            this.torchDriverProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 14));
            this.torchHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 13));
            this.exposureHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 16));
            this.focusHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 15));
            this.meteringHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 17));
            this.autoFocusHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 18));
            this.stabilizationHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 19));
            this.effectHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 20));
            this.floatFunctionProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 22));
            this.controlStateHolderProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 23));
            this.zoomHandlerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 21));
            this.schedulerPolicyProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 25));
            this.requestSchedulerProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 24));
            this.cameraStateStoreProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 27));
        }

        public final void initializeRemaining(CameraModuleConfig config, CameraScope scope) {
            this.cameraStateReporterProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 26));
            // Created empty so that case 1 can capture the field before its target exists; its
            // delegate is set at the end of this method.
            this.cameraHandleProvider = new DelegateFactory();
            this.controlStateAggregatorProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 29));
            this.cameraIdProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 31));
            this.quirkSettingsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 30));
            this.cameraDetailsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 28));
            this.sessionConfiguratorProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 32));
            this.outputSurfaceRegistryProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 33));
            // The coordinator receives cameraHandleProvider itself rather than a handle, so it can
            // be built before the handle exists.
            this.useCaseCoordinatorProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 1));
            this.cameraControlsProvider = DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 34));
            // The camera handle depends on the use-case coordinator, which depends on it in turn
            DelegateFactory.setDelegate(this.cameraHandleProvider, DoubleCheck.provider(new SubcomponentProvider(this.componentImpl, this.subcomponentImpl, 0)));
        }

        public SurfaceQuirk getSurfaceQuirk() {
            return SurfaceQuirkFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get());
        }

        public Set getUseCaseControls() {
            // Returns a new set on every call, filled from the same ten provider fields.
            return createUseCaseControls();
        }

        public Set createUseCaseControls() {
            // A capacity of 10 matches the ten handlers added below.
            SetBuilder builder = SetBuilder.newSetBuilder(10);
            builder.add(this.torchHandlerProvider.get());
            builder.add(this.focusHandlerProvider.get());
            builder.add(this.meteringHandlerProvider.get());
            builder.add(this.sessionStateHandlerProvider.get());
            builder.add(this.autoFocusHandlerProvider.get());
            builder.add(this.exposureHandlerProvider.get());
            builder.add(this.videoStreamControllerProvider.get());
            builder.add(this.stabilizationHandlerProvider.get());
            builder.add(this.effectHandlerProvider.get());
            builder.add(this.zoomHandlerProvider.get());
            return builder.build();
        }

        public VideoQuirk getVideoQuirk() {
            return VideoQuirkFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get());
        }

        public CaptureSessionQuirk getCaptureSessionQuirk() {
            return CaptureSessionQuirkFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get());
        }

        public ExposureController getExposureController() {
            // Also reads the root's getStateBinding, which goes back to its factories on each
            // call, plus the float function of case 22.
            return ExposureControllerFactory.provide((androidx.camera.camera2.compat.quirk.a) this.quirksProvider.get(),
                    this.componentImpl.getStateBinding(), (FloatFunction) this.floatFunctionProvider.get());
        }

        public ZoomCapability getZoomCapability() {
            // Zoom capability is derived from characteristics; case 17 and case 21 call this and
            // each get their own factory result.
            return ZoomCapabilityFactory.provide((CameraCharacteristicsAccess) this.characteristicsProvider.get());
        }

        public static final class SubcomponentProvider implements Provider {
            public final ComponentImpl componentImpl;
            public final SubcomponentImpl subcomponentImpl;
            public final int id;

            public SubcomponentProvider(ComponentImpl componentImpl, SubcomponentImpl subcomponentImpl, int id) {
                this.componentImpl = componentImpl;
                this.subcomponentImpl = subcomponentImpl;
                this.id = id;
            }

            @Override
            public Object get() {
                // Each id from 0 to 34 backs exactly one field of SubcomponentImpl; the switch is
                // the only link between number and object.
                int id = this.id;
                switch (id) {
                    case 0:
                        // The camera id is recomputed from the config through CameraIdFactory, not
                        // taken from cameraIdProvider, which holds the string form built in case
                        // 31.
                        return new CameraHandleImpl(CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)),
                                (UseCaseCoordinator) this.subcomponentImpl.useCaseCoordinatorProvider.get(),
                                (CameraDetails) this.subcomponentImpl.cameraDetailsProvider.get(),
                                (CameraControls) this.subcomponentImpl.cameraControlsProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (CameraStateReporter) this.subcomponentImpl.cameraStateReporterProvider.get());
                    case 1:
                        // The use-case builder, camera handle, threads and details go in as
                        // providers. The handle arrives as a provider because case 0 resolves this
                        // coordinator eagerly, which is the cycle the DelegateFactory closes. The
                        // control set is built anew here, and the lifecycle registry and settings
                        // come fresh from the root.
                        return new UseCaseCoordinator(CameraRepositoryFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                AppContextFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                this.subcomponentImpl.useCaseComponentBuilderProvider,
                                (RotationTransformer) this.subcomponentImpl.rotationTransformerProvider.get(),
                                (VideoStreamController) this.subcomponentImpl.videoStreamControllerProvider.get(),
                                this.subcomponentImpl.getUseCaseControls(),
                                (CaptureRequestScheduler) this.subcomponentImpl.requestSchedulerProvider.get(),
                                (CameraStateReporter) this.subcomponentImpl.cameraStateReporterProvider.get(),
                                this.subcomponentImpl.cameraHandleProvider, this.subcomponentImpl.useCaseThreadsProvider,
                                this.subcomponentImpl.cameraDetailsProvider,
                                (CameraQuirkSettings) this.subcomponentImpl.quirkSettingsProvider.get(),
                                (CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                ThreadConfigFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                (SessionConfigurator) this.subcomponentImpl.sessionConfiguratorProvider.get(),
                                (OutputSurfaceRegistry) this.subcomponentImpl.outputSurfaceRegistryProvider.get(),
                                AppSettingsFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                this.componentImpl.getLifecycleRegistry());
                    case 2:
                        // Bound to this subcomponent, so every use-case component it builds reads
                        // these camera-level providers.
                        return new NestedBuilder(this.componentImpl, this.subcomponentImpl);
                    case 3:
                        // Rotation is derived from characteristics, so resolving it also resolves
                        // cases 4 and 5.
                        return RotationTransformerFactory.provide((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get());
                    case 4:
                        // Characteristics combine the camera id with the metadata of case 5; most
                        // handlers below depend on this one field.
                        return new CameraCharacteristicsAccessImpl(CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)),
                                (CameraMetadataSource) this.subcomponentImpl.metadataProvider.get());
                    case 5:
                        // Metadata is fetched through the root's camera repository for this
                        // camera's id.
                        return CameraMetadataModule.Companion.provideMetadata(CameraRepositoryFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)));
                    case 6:
                        // Depends on the session state handler of case 7, so resolving it also
                        // builds characteristics and the output size quirk.
                        return new VideoStreamController((CameraMetadataSource) this.subcomponentImpl.metadataProvider.get(),
                                (SessionStateHandler) this.subcomponentImpl.sessionStateHandlerProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (Options) this.subcomponentImpl.optionsProvider.get());
                    case 7:
                        return new SessionStateHandler((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                this.subcomponentImpl.getOutputSizeQuirk(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get());
                    case 8:
                        // Quirks need both metadata and the output size table. The table needs the
                        // stream configuration map of case 10, so a first resolution of quirks
                        // reaches cases 9, 10 and 5.
                        return new androidx.camera.camera2.compat.quirk.a((CameraMetadataSource) this.subcomponentImpl.metadataProvider.get(),
                                (OutputSizeTable) this.subcomponentImpl.outputSizeTableProvider.get());
                    case 9:
                        return new OutputSizeTable((StreamConfigurationMap) this.subcomponentImpl.streamConfigurationMapProvider.get(),
                                (CameraMetadataSource) this.subcomponentImpl.metadataProvider.get());
                    case 10:
                        return CameraMetadataModule.Companion.provideStreamConfigurationMap((CameraMetadataSource) this.subcomponentImpl.metadataProvider.get());
                    case 11:
                        // The thread set is keyed by the camera id and built on the root's
                        // executor.
                        return UseCaseThreadsFactory.provide(CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)),
                                AppExecutorFactory.provide(ComponentImpl.moduleOf(this.componentImpl)));
                    case 12:
                        // Options take no inputs. The video stream controller, torch driver,
                        // stabilization handler, scheduler, capture flow and session configurator
                        // all read this same field.
                        return new Options();
                    case 13:
                        return new TorchHandler((TorchDriver) this.subcomponentImpl.torchDriverProvider.get());
                    case 14:
                        return new TorchDriverImpl((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (Options) this.subcomponentImpl.optionsProvider.get());
                    case 15:
                        // The focus handler takes the exposure handler, so resolving focus first
                        // also builds exposure through case 16.
                        return new FocusHandler((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                (SessionStateHandler) this.subcomponentImpl.sessionStateHandlerProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (ExposureHandler) this.subcomponentImpl.exposureHandlerProvider.get(),
                                this.subcomponentImpl.getCaptureSessionQuirk());
                    case 16:
                        return new ExposureHandler((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                (SessionStateHandler) this.subcomponentImpl.sessionStateHandlerProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get());
                    case 17:
                        return new MeteringHandler((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                this.subcomponentImpl.getSurfaceQuirk(),
                                (SessionStateHandler) this.subcomponentImpl.sessionStateHandlerProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                this.subcomponentImpl.getZoomCapability());
                    case 18:
                        // Auto focus wraps the focus handler of case 15 rather than building its
                        // own.
                        return new AutoFocusHandler((FocusHandler) this.subcomponentImpl.focusHandlerProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get());
                    case 19:
                        return new StabilizationHandler((CameraMetadataSource) this.subcomponentImpl.metadataProvider.get(),
                                (Options) this.subcomponentImpl.optionsProvider.get());
                    case 20:
                        return new EffectHandler();
                    case 21:
                        // Zoom and the float function of case 22 both read the root's
                        // getStateBinding, which asks its factories again per call.
                        return new ZoomHandler(this.subcomponentImpl.getZoomCapability(), this.componentImpl.getStateBinding(),
                                (FloatFunction) this.subcomponentImpl.floatFunctionProvider.get(),
                                (ControlStateHolder) this.subcomponentImpl.controlStateHolderProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get());
                    case 22:
                        return new DefaultFloatFunction(this.componentImpl.getStateBinding());
                    case 23:
                        return new ControlStateHolder();
                    case 24:
                        // The scheduler's policy is the DefaultSchedulerPolicy from case 25, plus
                        // threads and options.
                        return CaptureRequestSchedulerFactory.provide((SchedulerPolicy) this.subcomponentImpl.schedulerPolicyProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (Options) this.subcomponentImpl.optionsProvider.get());
                    case 25:
                        return new DefaultSchedulerPolicy();
                    case 26:
                        // The reporter wraps the store of case 27; camera details also read that
                        // same store field.
                        return new CameraStateReporter((CameraStateStore) this.subcomponentImpl.cameraStateStoreProvider.get());
                    case 27:
                        return new CameraStateStore();
                    case 28:
                        // Camera details pull in the aggregator of case 29, which resolves zoom,
                        // torch, exposure and video stream. The scope is the one given to the
                        // builder.
                        return new CameraDetailsImpl((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)),
                                (CameraStateReporter) this.subcomponentImpl.cameraStateReporterProvider.get(),
                                (ControlStateAggregator) this.subcomponentImpl.controlStateAggregatorProvider.get(),
                                (StabilizationHandler) this.subcomponentImpl.stabilizationHandlerProvider.get(),
                                (ControlStateHolder) this.subcomponentImpl.controlStateHolderProvider.get(),
                                (MeteringHandler) this.subcomponentImpl.meteringHandlerProvider.get(),
                                (androidx.camera.camera2.compat.quirk.a) this.subcomponentImpl.quirksProvider.get(),
                                (CameraQuirkSettings) this.subcomponentImpl.quirkSettingsProvider.get(),
                                (OutputSizeTable) this.subcomponentImpl.outputSizeTableProvider.get(),
                                (FloatFunction) this.subcomponentImpl.floatFunctionProvider.get(),
                                SubcomponentImpl.scopeOf(this.subcomponentImpl),
                                (CameraStateStore) this.subcomponentImpl.cameraStateStoreProvider.get());
                    case 29:
                        return new ControlStateAggregator((ZoomHandler) this.subcomponentImpl.zoomHandlerProvider.get(),
                                (TorchHandler) this.subcomponentImpl.torchHandlerProvider.get(),
                                (ExposureHandler) this.subcomponentImpl.exposureHandlerProvider.get(),
                                (VideoStreamController) this.subcomponentImpl.videoStreamControllerProvider.get());
                    case 30:
                        // Quirk settings use the string camera id from case 31 together with the
                        // quirks of case 8.
                        return CameraQuirkSettingsFactory.provide((String) this.subcomponentImpl.cameraIdProvider.get(),
                                (androidx.camera.camera2.compat.quirk.a) this.subcomponentImpl.quirksProvider.get());
                    case 31:
                        return CameraIdStringFactory.provide(CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)));
                    case 32:
                        // The configurator mixes camera-level state with the thread config and app
                        // options, both rebuilt from the root module on this call.
                        return new SessionConfigurator((ControlStateHolder) this.subcomponentImpl.controlStateHolderProvider.get(),
                                (Options) this.subcomponentImpl.optionsProvider.get(),
                                CameraIdFactory.provide(SubcomponentImpl.configOf(this.subcomponentImpl)),
                                (androidx.camera.camera2.compat.quirk.a) this.subcomponentImpl.quirksProvider.get(),
                                (RotationTransformer) this.subcomponentImpl.rotationTransformerProvider.get(),
                                this.subcomponentImpl.getVideoQuirk(),
                                (CameraMetadataSource) this.subcomponentImpl.metadataProvider.get(),
                                ThreadConfigFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                AppOptionsFactory.provide(ComponentImpl.moduleOf(this.componentImpl)));
                    case 33:
                        // The last argument is the root's lifecycleRegistryProvider value cast to
                        // SharedResource, so every subcomponent of one root receives it from the
                        // same field.
                        return OutputSurfaceRegistryFactory.provide(AppSettingsFactory.provide(ComponentImpl.moduleOf(this.componentImpl)),
                                (CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                (CameraQuirkSettings) this.subcomponentImpl.quirkSettingsProvider.get(),
                                (SharedResource) this.componentImpl.lifecycleRegistryProvider.get());
                    case 34:
                        // Controls receive the coordinator as a value from
                        // useCaseCoordinatorProvider, the same field case 0 reads for the handle.
                        return new CameraControlsImpl((CameraCharacteristicsAccess) this.subcomponentImpl.characteristicsProvider.get(),
                                (TorchHandler) this.subcomponentImpl.torchHandlerProvider.get(),
                                (FocusHandler) this.subcomponentImpl.focusHandlerProvider.get(),
                                (MeteringHandler) this.subcomponentImpl.meteringHandlerProvider.get(),
                                (AutoFocusHandler) this.subcomponentImpl.autoFocusHandlerProvider.get(),
                                (ExposureHandler) this.subcomponentImpl.exposureHandlerProvider.get(),
                                (VideoStreamController) this.subcomponentImpl.videoStreamControllerProvider.get(),
                                (ZoomHandler) this.subcomponentImpl.zoomHandlerProvider.get(),
                                (RotationTransformer) this.subcomponentImpl.rotationTransformerProvider.get(),
                                (CaptureRequestScheduler) this.subcomponentImpl.requestSchedulerProvider.get(),
                                (UseCaseCoordinator) this.subcomponentImpl.useCaseCoordinatorProvider.get(),
                                (UseCaseThreads) this.subcomponentImpl.useCaseThreadsProvider.get(),
                                (EffectHandler) this.subcomponentImpl.effectHandlerProvider.get());
                    default:
                        // Ids outside 0 to 34 are wiring errors and fail with the id.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
