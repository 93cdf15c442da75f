package app.core

import org.koin.core.definition.Kind
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass

/**
 * Built once, when this file's top-level values are first initialised. AppModuleDefinition is
 * passed as the body that fills the module. The two false flags and the 3 are handed to
 * createModule exactly as written here.
 */
val AppModule2 = JobUtils.createModule(false, false, AppModuleDefinition, 3)

// Fills the module: factory definitions for the screens, then two single definitions for the interactors.
object AppModuleDefinition : Lambda<Unit>(1), UnaryCallback<KineticCellView, Unit> {

    // Runs every registration in one pass, in source order. It makes 45 Kind.Factory definitions
    // and then 2 Kind.Single definitions. Each block builds a fresh options value and
    // SingleDefinition, so no two registrations share an options object. Only a block's type,
    // definition object and the calls at its end differ from its neighbours.
    override operator fun invoke(`$this$module`: KineticCellView) {
        // Blocks 1 to 31 and the two single blocks call createResult with two false arguments.
        // Blocks 32 to 45 pass a single false. Keep a new block's call matching the group it
        // joins.
        val options1 = `$this$module`.createResult(false, false)
        val definition1 = ViewModelFactory
        // The context, or qualifier, slot is null in every block. The key of each entry is
        // therefore its type alone, from makeType. A second registration for the same class here
        // would need a non-null value in this slot to tell the two apart.
        val makeContext1: String? = null
        // The same empty list is reused as secondaryTypes. Each definition is bound only under its
        // own makeType and under no extra types.
        val makeListeners1: List<Any> = emptyList()
        // The scope comes from getDefaults() on the module for every block, so all of these
        // definitions share that scope.
        val makeScope1 = `$this$module`.getDefaults()
        // Kind.Factory is the kind for blocks 1 to 45.
        val makeKind1: Kind = Kind.Factory
        val secondaryTypes1: List<Any> = makeListeners1
        val makeType1: KClass<*> = DeliveryViewModel::class
        // The SingleDefinition class is used for Kind.Factory entries as well. What an entry is
        // comes from makeKind, not from the class name. Arguments go in this order: scope, type,
        // context, definition object, kind, secondary types, options.
        val single1 = SingleDefinition<Cell>(makeScope1, makeType1, makeContext1, definition1, makeKind1, secondaryTypes1, options1)
        // The first step adds the definition to the module's listener collection.
        JobUtils.declare(`$this$module`.getListeners(), single1)
        // The second step registers the same definition. Blocks 1 to 31 always run both steps, in
        // this order. A new block in this group needs both lines.
        JobUtils.registerDefinition(single1)

        // This block and those after it repeat the first pattern. Only the definition object and
        // makeType change.
        val options2 = `$this$module`.createResult(false, false)
        val definition2 = ScopedViewModelDefinition
        val makeContext2: String? = null
        val makeListeners2: List<Any> = emptyList()
        val makeScope2 = `$this$module`.getDefaults()
        val makeKind2: Kind = Kind.Factory
        val secondaryTypes2: List<Any> = makeListeners2
        val makeType2: KClass<*> = ScopedViewModel::class
        val single2 = SingleDefinition<Cell>(makeScope2, makeType2, makeContext2, definition2, makeKind2, secondaryTypes2, options2)
        JobUtils.declare(`$this$module`.getListeners(), single2)
        JobUtils.registerDefinition(single2)

        val options3 = `$this$module`.createResult(false, false)
        val definition3 = SessionViewModelDefinition
        val makeContext3: String? = null
        val makeListeners3: List<Any> = emptyList()
        val makeScope3 = `$this$module`.getDefaults()
        val makeKind3: Kind = Kind.Factory
        val secondaryTypes3: List<Any> = makeListeners3
        val makeType3: KClass<*> = SessionViewModel::class
        val single3 = SingleDefinition<Cell>(makeScope3, makeType3, makeContext3, definition3, makeKind3, secondaryTypes3, options3)
        JobUtils.declare(`$this$module`.getListeners(), single3)
        JobUtils.registerDefinition(single3)

        val options4 = `$this$module`.createResult(false, false)
        val definition4 = VkAccessViewModelDefinition
        val makeContext4: String? = null
        val makeListeners4: List<Any> = emptyList()
        val makeScope4 = `$this$module`.getDefaults()
        val makeKind4: Kind = Kind.Factory
        val secondaryTypes4: List<Any> = makeListeners4
        val makeType4: KClass<*> = VkAccessViewModel::class
        val single4 = SingleDefinition<Cell>(makeScope4, makeType4, makeContext4, definition4, makeKind4, secondaryTypes4, options4)
        JobUtils.declare(`$this$module`.getListeners(), single4)
        JobUtils.registerDefinition(single4)

        val options5 = `$this$module`.createResult(false, false)
        val definition5 = OrderViewModelDefinition
        val makeContext5: String? = null
        val makeListeners5: List<Any> = emptyList()
        val makeScope5 = `$this$module`.getDefaults()
        val makeKind5: Kind = Kind.Factory
        val secondaryTypes5: List<Any> = makeListeners5
        // The type bound here is ProductsViewModel, and its definition object is
        // OrderViewModelDefinition. The class named in the definition object differs from
        // makeType.
        val makeType5: KClass<*> = ProductsViewModel::class
        val single5 = SingleDefinition<Cell>(makeScope5, makeType5, makeContext5, definition5, makeKind5, secondaryTypes5, options5)
        JobUtils.declare(`$this$module`.getListeners(), single5)
        JobUtils.registerDefinition(single5)

        val options6 = `$this$module`.createResult(false, false)
        val definition6 = PromoCodeViewModelDefinition
        val makeContext6: String? = null
        val makeListeners6: List<Any> = emptyList()
        val makeScope6 = `$this$module`.getDefaults()
        val makeKind6: Kind = Kind.Factory
        val secondaryTypes6: List<Any> = makeListeners6
        val makeType6: KClass<*> = PromoCodeViewModel::class
        val single6 = SingleDefinition<Cell>(makeScope6, makeType6, makeContext6, definition6, makeKind6, secondaryTypes6, options6)
        JobUtils.declare(`$this$module`.getListeners(), single6)
        JobUtils.registerDefinition(single6)

        val options7 = `$this$module`.createResult(false, false)
        val definition7 = RegistrationViewModelDefinition
        val makeContext7: String? = null
        val makeListeners7: List<Any> = emptyList()
        val makeScope7 = `$this$module`.getDefaults()
        val makeKind7: Kind = Kind.Factory
        val secondaryTypes7: List<Any> = makeListeners7
        val makeType7: KClass<*> = RegistrationViewModel::class
        val single7 = SingleDefinition<Cell>(makeScope7, makeType7, makeContext7, definition7, makeKind7, secondaryTypes7, options7)
        JobUtils.declare(`$this$module`.getListeners(), single7)
        JobUtils.registerDefinition(single7)

        val options8 = `$this$module`.createResult(false, false)
        val definition8 = LoginViewModelDefinition
        val makeContext8: String? = null
        val makeListeners8: List<Any> = emptyList()
        val makeScope8 = `$this$module`.getDefaults()
        val makeKind8: Kind = Kind.Factory
        val secondaryTypes8: List<Any> = makeListeners8
        val makeType8: KClass<*> = LoginViewModel::class
        val single8 = SingleDefinition<Cell>(makeScope8, makeType8, makeContext8, definition8, makeKind8, secondaryTypes8, options8)
        JobUtils.declare(`$this$module`.getListeners(), single8)
        JobUtils.registerDefinition(single8)

        val options9 = `$this$module`.createResult(false, false)
        // The pairing of SecondaryViewModelFactory with ProfileViewModel follows makeType. The
        // definition object's name does not give the bound type.
        val definition9 = SecondaryViewModelFactory
        val makeContext9: String? = null
        val makeListeners9: List<Any> = emptyList()
        val makeScope9 = `$this$module`.getDefaults()
        val makeKind9: Kind = Kind.Factory
        val secondaryTypes9: List<Any> = makeListeners9
        val makeType9: KClass<*> = ProfileViewModel::class
        val single9 = SingleDefinition<Cell>(makeScope9, makeType9, makeContext9, definition9, makeKind9, secondaryTypes9, options9)
        JobUtils.declare(`$this$module`.getListeners(), single9)
        JobUtils.registerDefinition(single9)

        val options10 = `$this$module`.createResult(false, false)
        val definition10 = OrderViewModelDefinition2
        val makeContext10: String? = null
        val makeListeners10: List<Any> = emptyList()
        val makeScope10 = `$this$module`.getDefaults()
        val makeKind10: Kind = Kind.Factory
        val secondaryTypes10: List<Any> = makeListeners10
        val makeType10: KClass<*> = OrderViewModel2::class
        val single10 = SingleDefinition<Cell>(makeScope10, makeType10, makeContext10, definition10, makeKind10, secondaryTypes10, options10)
        JobUtils.declare(`$this$module`.getListeners(), single10)
        JobUtils.registerDefinition(single10)

        val options11 = `$this$module`.createResult(false, false)
        val definition11 = ItemsViewModelDefinition
        val makeContext11: String? = null
        val makeListeners11: List<Any> = emptyList()
        val makeScope11 = `$this$module`.getDefaults()
        val makeKind11: Kind = Kind.Factory
        val secondaryTypes11: List<Any> = makeListeners11
        val makeType11: KClass<*> = ItemsViewModel::class
        val single11 = SingleDefinition<Cell>(makeScope11, makeType11, makeContext11, definition11, makeKind11, secondaryTypes11, options11)
        JobUtils.declare(`$this$module`.getListeners(), single11)
        JobUtils.registerDefinition(single11)

        val options12 = `$this$module`.createResult(false, false)
        // ViewModelDefinition is bound to AccountBalanceViewModel here. Its name carries no type,
        // so makeType alone shows what this entry provides.
        val definition12 = ViewModelDefinition
        val makeContext12: String? = null
        val makeListeners12: List<Any> = emptyList()
        val makeScope12 = `$this$module`.getDefaults()
        val makeKind12: Kind = Kind.Factory
        val secondaryTypes12: List<Any> = makeListeners12
        val makeType12: KClass<*> = AccountBalanceViewModel::class
        val single12 = SingleDefinition<Cell>(makeScope12, makeType12, makeContext12, definition12, makeKind12, secondaryTypes12, options12)
        JobUtils.declare(`$this$module`.getListeners(), single12)
        JobUtils.registerDefinition(single12)

        val options13 = `$this$module`.createResult(false, false)
        val definition13 = ConfirmViewModelDefinition
        val makeContext13: String? = null
        val makeListeners13: List<Any> = emptyList()
        val makeScope13 = `$this$module`.getDefaults()
        val makeKind13: Kind = Kind.Factory
        val secondaryTypes13: List<Any> = makeListeners13
        val makeType13: KClass<*> = ConfirmViewModel::class
        val single13 = SingleDefinition<Cell>(makeScope13, makeType13, makeContext13, definition13, makeKind13, secondaryTypes13, options13)
        JobUtils.declare(`$this$module`.getListeners(), single13)
        JobUtils.registerDefinition(single13)

        val options14 = `$this$module`.createResult(false, false)
        val definition14 = SettingsViewModelDefinition
        val makeContext14: String? = null
        val makeListeners14: List<Any> = emptyList()
        val makeScope14 = `$this$module`.getDefaults()
        val makeKind14: Kind = Kind.Factory
        val secondaryTypes14: List<Any> = makeListeners14
        val makeType14: KClass<*> = SettingsViewModel::class
        val single14 = SingleDefinition<Cell>(makeScope14, makeType14, makeContext14, definition14, makeKind14, secondaryTypes14, options14)
        JobUtils.declare(`$this$module`.getListeners(), single14)
        JobUtils.registerDefinition(single14)

        val options15 = `$this$module`.createResult(false, false)
        val definition15 = ScreenViewModelFactory
        val makeContext15: String? = null
        val makeListeners15: List<Any> = emptyList()
        val makeScope15 = `$this$module`.getDefaults()
        val makeKind15: Kind = Kind.Factory
        val secondaryTypes15: List<Any> = makeListeners15
        val makeType15: KClass<*> = UserDetailsViewModel::class
        val single15 = SingleDefinition<Cell>(makeScope15, makeType15, makeContext15, definition15, makeKind15, secondaryTypes15, options15)
        JobUtils.declare(`$this$module`.getListeners(), single15)
        JobUtils.registerDefinition(single15)

        val options16 = `$this$module`.createResult(false, false)
        val definition16 = NewOrderDeliveryViewModelDefinition
        val makeContext16: String? = null
        val makeListeners16: List<Any> = emptyList()
        val makeScope16 = `$this$module`.getDefaults()
        val makeKind16: Kind = Kind.Factory
        val secondaryTypes16: List<Any> = makeListeners16
        val makeType16: KClass<*> = NewOrderDeliveryViewModel::class
        val single16 = SingleDefinition<Cell>(makeScope16, makeType16, makeContext16, definition16, makeKind16, secondaryTypes16, options16)
        JobUtils.declare(`$this$module`.getListeners(), single16)
        JobUtils.registerDefinition(single16)

        val options17 = `$this$module`.createResult(false, false)
        val definition17 = ReceiptDetailsViewModelDefinition
        val makeContext17: String? = null
        val makeListeners17: List<Any> = emptyList()
        val makeScope17 = `$this$module`.getDefaults()
        val makeKind17: Kind = Kind.Factory
        val secondaryTypes17: List<Any> = makeListeners17
        val makeType17: KClass<*> = ReceiptDetailsViewModel::class
        val single17 = SingleDefinition<Cell>(makeScope17, makeType17, makeContext17, definition17, makeKind17, secondaryTypes17, options17)
        JobUtils.declare(`$this$module`.getListeners(), single17)
        JobUtils.registerDefinition(single17)

        val options18 = `$this$module`.createResult(false, false)
        val definition18 = OrderHistoryViewModelDefinition
        val makeContext18: String? = null
        val makeListeners18: List<Any> = emptyList()
        val makeScope18 = `$this$module`.getDefaults()
        val makeKind18: Kind = Kind.Factory
        val secondaryTypes18: List<Any> = makeListeners18
        val makeType18: KClass<*> = OrderHistoryViewModel::class
        val single18 = SingleDefinition<Cell>(makeScope18, makeType18, makeContext18, definition18, makeKind18, secondaryTypes18, options18)
        JobUtils.declare(`$this$module`.getListeners(), single18)
        JobUtils.registerDefinition(single18)

        val options19 = `$this$module`.createResult(false, false)
        // ViewModelDefinition2 is bound to SplashViewModel. As elsewhere, makeType gives the bound
        // class.
        val definition19 = ViewModelDefinition2
        val makeContext19: String? = null
        val makeListeners19: List<Any> = emptyList()
        val makeScope19 = `$this$module`.getDefaults()
        val makeKind19: Kind = Kind.Factory
        val secondaryTypes19: List<Any> = makeListeners19
        val makeType19: KClass<*> = SplashViewModel::class
        val single19 = SingleDefinition<Cell>(makeScope19, makeType19, makeContext19, definition19, makeKind19, secondaryTypes19, options19)
        JobUtils.declare(`$this$module`.getListeners(), single19)
        JobUtils.registerDefinition(single19)

        val options20 = `$this$module`.createResult(false, false)
        val definition20 = GoldStatusViewModelDefinition
        val makeContext20: String? = null
        val makeListeners20: List<Any> = emptyList()
        val makeScope20 = `$this$module`.getDefaults()
        val makeKind20: Kind = Kind.Factory
        val secondaryTypes20: List<Any> = makeListeners20
        val makeType20: KClass<*> = GoldStatusViewModel::class
        val single20 = SingleDefinition<Cell>(makeScope20, makeType20, makeContext20, definition20, makeKind20, secondaryTypes20, options20)
        JobUtils.declare(`$this$module`.getListeners(), single20)
        JobUtils.registerDefinition(single20)

        val options21 = `$this$module`.createResult(false, false)
        val definition21 = OrderPreviewViewModelDefinition
        val makeContext21: String? = null
        val makeListeners21: List<Any> = emptyList()
        val makeScope21 = `$this$module`.getDefaults()
        val makeKind21: Kind = Kind.Factory
        val secondaryTypes21: List<Any> = makeListeners21
        val makeType21: KClass<*> = OrderPreviewViewModel::class
        val single21 = SingleDefinition<Cell>(makeScope21, makeType21, makeContext21, definition21, makeKind21, secondaryTypes21, options21)
        JobUtils.declare(`$this$module`.getListeners(), single21)
        JobUtils.registerDefinition(single21)

        val options22 = `$this$module`.createResult(false, false)
        val definition22 = ViewModelCreator
        val makeContext22: String? = null
        val makeListeners22: List<Any> = emptyList()
        val makeScope22 = `$this$module`.getDefaults()
        val makeKind22: Kind = Kind.Factory
        val secondaryTypes22: List<Any> = makeListeners22
        // The bound type is ProductViewModel2. The plain ProductViewModel is a separate entry,
        // registered later with OrderViewModelFactory. Both have a null context, so they stay
        // distinct only through their different classes.
        val makeType22: KClass<*> = ProductViewModel2::class
        val single22 = SingleDefinition<Cell>(makeScope22, makeType22, makeContext22, definition22, makeKind22, secondaryTypes22, options22)
        JobUtils.declare(`$this$module`.getListeners(), single22)
        JobUtils.registerDefinition(single22)

        val options23 = `$this$module`.createResult(false, false)
        val definition23 = ReviewViewModelDefinition
        val makeContext23: String? = null
        val makeListeners23: List<Any> = emptyList()
        val makeScope23 = `$this$module`.getDefaults()
        val makeKind23: Kind = Kind.Factory
        val secondaryTypes23: List<Any> = makeListeners23
        val makeType23: KClass<*> = ReviewViewModel::class
        val single23 = SingleDefinition<Cell>(makeScope23, makeType23, makeContext23, definition23, makeKind23, secondaryTypes23, options23)
        JobUtils.declare(`$this$module`.getListeners(), single23)
        JobUtils.registerDefinition(single23)

        val options24 = `$this$module`.createResult(false, false)
        // ContextHolder is registered as a factory like the view models around it. Each lookup
        // runs ContextHolderDefinition again under Kind.Factory.
        val definition24 = ContextHolderDefinition
        val makeContext24: String? = null
        val makeListeners24: List<Any> = emptyList()
        val makeScope24 = `$this$module`.getDefaults()
        val makeKind24: Kind = Kind.Factory
        val secondaryTypes24: List<Any> = makeListeners24
        val makeType24: KClass<*> = ContextHolder::class
        val single24 = SingleDefinition<Cell>(makeScope24, makeType24, makeContext24, definition24, makeKind24, secondaryTypes24, options24)
        JobUtils.declare(`$this$module`.getListeners(), single24)
        JobUtils.registerDefinition(single24)

        val options25 = `$this$module`.createResult(false, false)
        val definition25 = ReceiptsViewModelDefinition
        val makeContext25: String? = null
        val makeListeners25: List<Any> = emptyList()
        val makeScope25 = `$this$module`.getDefaults()
        val makeKind25: Kind = Kind.Factory
        val secondaryTypes25: List<Any> = makeListeners25
        val makeType25: KClass<*> = ReceiptsViewModel::class
        val single25 = SingleDefinition<Cell>(makeScope25, makeType25, makeContext25, definition25, makeKind25, secondaryTypes25, options25)
        JobUtils.declare(`$this$module`.getListeners(), single25)
        JobUtils.registerDefinition(single25)

        val options26 = `$this$module`.createResult(false, false)
        val definition26 = FavoritesViewModelDefinition
        val makeContext26: String? = null
        val makeListeners26: List<Any> = emptyList()
        val makeScope26 = `$this$module`.getDefaults()
        val makeKind26: Kind = Kind.Factory
        val secondaryTypes26: List<Any> = makeListeners26
        val makeType26: KClass<*> = FavoritesViewModel::class
        val single26 = SingleDefinition<Cell>(makeScope26, makeType26, makeContext26, definition26, makeKind26, secondaryTypes26, options26)
        JobUtils.declare(`$this$module`.getListeners(), single26)
        JobUtils.registerDefinition(single26)

        val options27 = `$this$module`.createResult(false, false)
        val definition27 = ScopedLoaderViewModelDefinition
        val makeContext27: String? = null
        val makeListeners27: List<Any> = emptyList()
        val makeScope27 = `$this$module`.getDefaults()
        val makeKind27: Kind = Kind.Factory
        val secondaryTypes27: List<Any> = makeListeners27
        val makeType27: KClass<*> = ScopedLoaderViewModel::class
        val single27 = SingleDefinition<Cell>(makeScope27, makeType27, makeContext27, definition27, makeKind27, secondaryTypes27, options27)
        JobUtils.declare(`$this$module`.getListeners(), single27)
        JobUtils.registerDefinition(single27)

        val options28 = `$this$module`.createResult(false, false)
        val definition28 = CategoriesViewModelDefinition
        val makeContext28: String? = null
        val makeListeners28: List<Any> = emptyList()
        val makeScope28 = `$this$module`.getDefaults()
        val makeKind28: Kind = Kind.Factory
        val secondaryTypes28: List<Any> = makeListeners28
        val makeType28: KClass<*> = CategoriesViewModel::class
        val single28 = SingleDefinition<Cell>(makeScope28, makeType28, makeContext28, definition28, makeKind28, secondaryTypes28, options28)
        JobUtils.declare(`$this$module`.getListeners(), single28)
        JobUtils.registerDefinition(single28)

        val options29 = `$this$module`.createResult(false, false)
        val definition29 = FeatureViewModelProvider
        val makeContext29: String? = null
        val makeListeners29: List<Any> = emptyList()
        val makeScope29 = `$this$module`.getDefaults()
        val makeKind29: Kind = Kind.Factory
        val secondaryTypes29: List<Any> = makeListeners29
        val makeType29: KClass<*> = CartViewModel::class
        val single29 = SingleDefinition<Cell>(makeScope29, makeType29, makeContext29, definition29, makeKind29, secondaryTypes29, options29)
        JobUtils.declare(`$this$module`.getListeners(), single29)
        JobUtils.registerDefinition(single29)

        val options30 = `$this$module`.createResult(false, false)
        // ProfileViewModelFactory produces ResultViewModel here. ProfileViewModel is bound earlier
        // through SecondaryViewModelFactory.
        val definition30 = ProfileViewModelFactory
        val makeContext30: String? = null
        val makeListeners30: List<Any> = emptyList()
        val makeScope30 = `$this$module`.getDefaults()
        val makeKind30: Kind = Kind.Factory
        val secondaryTypes30: List<Any> = makeListeners30
        val makeType30: KClass<*> = ResultViewModel::class
        val single30 = SingleDefinition<Cell>(makeScope30, makeType30, makeContext30, definition30, makeKind30, secondaryTypes30, options30)
        JobUtils.declare(`$this$module`.getListeners(), single30)
        JobUtils.registerDefinition(single30)

        val options31 = `$this$module`.createResult(false, false)
        // DispatcherScopedUseCase is the last entry in the first group. It still uses createResult
        // with two arguments and both the declare and register steps.
        val definition31 = DispatcherScopedUseCaseDefinition
        val makeContext31: String? = null
        val makeListeners31: List<Any> = emptyList()
        val makeScope31 = `$this$module`.getDefaults()
        val makeKind31: Kind = Kind.Factory
        val secondaryTypes31: List<Any> = makeListeners31
        val makeType31: KClass<*> = DispatcherScopedUseCase::class
        val single31 = SingleDefinition<Cell>(makeScope31, makeType31, makeContext31, definition31, makeKind31, secondaryTypes31, options31)
        JobUtils.declare(`$this$module`.getListeners(), single31)
        JobUtils.registerDefinition(single31)

        // This starts the second group, blocks 32 to 45, where createResult takes one false
        // argument.
        val options32 = `$this$module`.createResult(false)
        val definition32 = AuthViewModelDefinition
        val makeContext32: String? = null
        val makeListeners32: List<Any> = emptyList()
        val makeScope32 = `$this$module`.getDefaults()
        val makeKind32: Kind = Kind.Factory
        val secondaryTypes32: List<Any> = makeListeners32
        val makeType32: KClass<*> = AuthViewModel::class
        val single32 = SingleDefinition<Cell>(makeScope32, makeType32, makeContext32, definition32, makeKind32, secondaryTypes32, options32)
        // Blocks 32 and 33 use the single-argument options but still finish with declare plus
        // registerDefinition, like the first group.
        JobUtils.declare(`$this$module`.getListeners(), single32)
        JobUtils.registerDefinition(single32)

        val options33 = `$this$module`.createResult(false)
        // OrderViewModelFactory is bound to ProductViewModel, while OrderViewModel itself is bound
        // two blocks later to OrderViewModelDefinition3.
        val definition33 = OrderViewModelFactory
        val makeContext33: String? = null
        val makeListeners33: List<Any> = emptyList()
        val makeScope33 = `$this$module`.getDefaults()
        val makeKind33: Kind = Kind.Factory
        val secondaryTypes33: List<Any> = makeListeners33
        val makeType33: KClass<*> = ProductViewModel::class
        val single33 = SingleDefinition<Cell>(makeScope33, makeType33, makeContext33, definition33, makeKind33, secondaryTypes33, options33)
        JobUtils.declare(`$this$module`.getListeners(), single33)
        JobUtils.registerDefinition(single33)

        val options34 = `$this$module`.createResult(false)
        val definition34 = ReviewsViewModelDefinition
        val makeContext34: String? = null
        val makeListeners34: List<Any> = emptyList()
        val makeScope34 = `$this$module`.getDefaults()
        val makeKind34: Kind = Kind.Factory
        val secondaryTypes34: List<Any> = makeListeners34
        val makeType34: KClass<*> = ReviewsViewModel::class
        val single34 = SingleDefinition<Cell>(makeScope34, makeType34, makeContext34, definition34, makeKind34, secondaryTypes34, options34)
        // From this block through block 45, the definition goes through
        // StringBuilders.registerScoped in place of the declare and registerDefinition pair. The
        // module and the same definition are passed, with that definition given in both of the
        // last two positions.
        StringBuilders.registerScoped(`$this$module`, single34, single34)

        val options35 = `$this$module`.createResult(false)
        val definition35 = OrderViewModelDefinition3
        val makeContext35: String? = null
        val makeListeners35: List<Any> = emptyList()
        val makeScope35 = `$this$module`.getDefaults()
        val makeKind35: Kind = Kind.Factory
        val secondaryTypes35: List<Any> = makeListeners35
        // OrderViewModel and OrderViewModel2 are separate types with separate definition objects.
        // Both have a null context, so the class alone keeps them apart.
        val makeType35: KClass<*> = OrderViewModel::class
        val single35 = SingleDefinition<Cell>(makeScope35, makeType35, makeContext35, definition35, makeKind35, secondaryTypes35, options35)
        StringBuilders.registerScoped(`$this$module`, single35, single35)

        val options36 = `$this$module`.createResult(false)
        val definition36 = NewOrderViewModelDefinition
        val makeContext36: String? = null
        val makeListeners36: List<Any> = emptyList()
        val makeScope36 = `$this$module`.getDefaults()
        val makeKind36: Kind = Kind.Factory
        val secondaryTypes36: List<Any> = makeListeners36
        val makeType36: KClass<*> = NewOrderViewModel::class
        val single36 = SingleDefinition<Cell>(makeScope36, makeType36, makeContext36, definition36, makeKind36, secondaryTypes36, options36)
        StringBuilders.registerScoped(`$this$module`, single36, single36)

        val options37 = `$this$module`.createResult(false)
        val definition37 = CampaignDetailsViewModelDefinition
        val makeContext37: String? = null
        val makeListeners37: List<Any> = emptyList()
        val makeScope37 = `$this$module`.getDefaults()
        val makeKind37: Kind = Kind.Factory
        val secondaryTypes37: List<Any> = makeListeners37
        val makeType37: KClass<*> = CampaignDetailsViewModel::class
        val single37 = SingleDefinition<Cell>(makeScope37, makeType37, makeContext37, definition37, makeKind37, secondaryTypes37, options37)
        StringBuilders.registerScoped(`$this$module`, single37, single37)

        val options38 = `$this$module`.createResult(false)
        val definition38 = CampaignFiltersViewModelDefinition
        val makeContext38: String? = null
        val makeListeners38: List<Any> = emptyList()
        val makeScope38 = `$this$module`.getDefaults()
        val makeKind38: Kind = Kind.Factory
        val secondaryTypes38: List<Any> = makeListeners38
        val makeType38: KClass<*> = CampaignFiltersViewModel::class
        val single38 = SingleDefinition<Cell>(makeScope38, makeType38, makeContext38, definition38, makeKind38, secondaryTypes38, options38)
        StringBuilders.registerScoped(`$this$module`, single38, single38)

        val options39 = `$this$module`.createResult(false)
        val definition39 = CampaignViewModelFactory
        val makeContext39: String? = null
        val makeListeners39: List<Any> = emptyList()
        val makeScope39 = `$this$module`.getDefaults()
        val makeKind39: Kind = Kind.Factory
        val secondaryTypes39: List<Any> = makeListeners39
        val makeType39: KClass<*> = CampaignPromoViewModel::class
        val single39 = SingleDefinition<Cell>(makeScope39, makeType39, makeContext39, definition39, makeKind39, secondaryTypes39, options39)
        StringBuilders.registerScoped(`$this$module`, single39, single39)

        val options40 = `$this$module`.createResult(false)
        val definition40 = SearchViewModelDefinition
        val makeContext40: String? = null
        val makeListeners40: List<Any> = emptyList()
        val makeScope40 = `$this$module`.getDefaults()
        val makeKind40: Kind = Kind.Factory
        val secondaryTypes40: List<Any> = makeListeners40
        val makeType40: KClass<*> = SearchViewModel::class
        val single40 = SingleDefinition<Cell>(makeScope40, makeType40, makeContext40, definition40, makeKind40, secondaryTypes40, options40)
        StringBuilders.registerScoped(`$this$module`, single40, single40)

        val options41 = `$this$module`.createResult(false)
        val definition41 = NotificationsViewModelDefinition
        val makeContext41: String? = null
        val makeListeners41: List<Any> = emptyList()
        val makeScope41 = `$this$module`.getDefaults()
        val makeKind41: Kind = Kind.Factory
        val secondaryTypes41: List<Any> = makeListeners41
        val makeType41: KClass<*> = NotificationsViewModel::class
        val single41 = SingleDefinition<Cell>(makeScope41, makeType41, makeContext41, definition41, makeKind41, secondaryTypes41, options41)
        StringBuilders.registerScoped(`$this$module`, single41, single41)

        val options42 = `$this$module`.createResult(false)
        // CampaignViewModelDefinition is bound to AddressViewModel, not to a campaign type. The
        // campaign promo screen comes from CampaignViewModelFactory above.
        val definition42 = CampaignViewModelDefinition
        val makeContext42: String? = null
        val makeListeners42: List<Any> = emptyList()
        val makeScope42 = `$this$module`.getDefaults()
        val makeKind42: Kind = Kind.Factory
        val secondaryTypes42: List<Any> = makeListeners42
        val makeType42: KClass<*> = AddressViewModel::class
        val single42 = SingleDefinition<Cell>(makeScope42, makeType42, makeContext42, definition42, makeKind42, secondaryTypes42, options42)
        StringBuilders.registerScoped(`$this$module`, single42, single42)

        val options43 = `$this$module`.createResult(false)
        // PromotionViewModelFactory is bound to PaymentViewModel. makeType is what callers
        // resolve.
        val definition43 = PromotionViewModelFactory
        val makeContext43: String? = null
        val makeListeners43: List<Any> = emptyList()
        val makeScope43 = `$this$module`.getDefaults()
        val makeKind43: Kind = Kind.Factory
        val secondaryTypes43: List<Any> = makeListeners43
        val makeType43: KClass<*> = PaymentViewModel::class
        val single43 = SingleDefinition<Cell>(makeScope43, makeType43, makeContext43, definition43, makeKind43, secondaryTypes43, options43)
        StringBuilders.registerScoped(`$this$module`, single43, single43)

        val options44 = `$this$module`.createResult(false)
        val definition44 = BrandViewModelDefinition
        val makeContext44: String? = null
        val makeListeners44: List<Any> = emptyList()
        val makeScope44 = `$this$module`.getDefaults()
        val makeKind44: Kind = Kind.Factory
        val secondaryTypes44: List<Any> = makeListeners44
        val makeType44: KClass<*> = BrandViewModel::class
        val single44 = SingleDefinition<Cell>(makeScope44, makeType44, makeContext44, definition44, makeKind44, secondaryTypes44, options44)
        StringBuilders.registerScoped(`$this$module`, single44, single44)

        val options45 = `$this$module`.createResult(false)
        val definition45 = InAppUpdateViewModelDefinition
        val makeContext45: String? = null
        val makeListeners45: List<Any> = emptyList()
        val makeScope45 = `$this$module`.getDefaults()
        val makeKind45: Kind = Kind.Factory
        val secondaryTypes45: List<Any> = makeListeners45
        val makeType45: KClass<*> = InAppUpdateViewModel::class
        val single45 = SingleDefinition<Cell>(makeScope45, makeType45, makeContext45, definition45, makeKind45, secondaryTypes45, options45)
        StringBuilders.registerScoped(`$this$module`, single45, single45)

        // The two interactor blocks go back to the two-argument createResult used by the first
        // group.
        val options46 = `$this$module`.createResult(false, false)
        val definition46 = ScreenDependenciesFactory
        val makeContext46: String? = null
        val makeListeners46: List<Any> = emptyList()
        val makeScope46 = `$this$module`.getDefaults()
        // Kind.Single is used only for these last two definitions. Both bind a nested Interactors
        // type, not a view model.
        val makeKind46: Kind = Kind.Single
        val secondaryTypes46: List<Any> = makeListeners46
        // ProductViewModel.Interactors is a nested type, so it is a different key from
        // ProductViewModel.
        val makeType46: KClass<*> = ProductViewModel.Interactors::class
        val single46 = SingleDefinition<Cell>(makeScope46, makeType46, makeContext46, definition46, makeKind46, secondaryTypes46, options46)
        // The single definitions are only added with declare. Unlike blocks 1 to 33, no
        // registerDefinition call follows, and unlike blocks 34 to 45, registerScoped is not used.
        JobUtils.declare(`$this$module`.getListeners(), single46)

        val options47 = `$this$module`.createResult(false, false)
        val definition47 = CartInteractorsDefinition
        val makeContext47: String? = null
        val makeListeners47: List<Any> = emptyList()
        val makeScope47 = `$this$module`.getDefaults()
        val makeKind47: Kind = Kind.Single
        val secondaryTypes47: List<Any> = makeListeners47
        // CartViewModel.Interactors is keyed apart from CartViewModel, which is the factory entry
        // built by FeatureViewModelProvider.
        val makeType47: KClass<*> = CartViewModel.Interactors::class
        val single47 = SingleDefinition<Cell>(makeScope47, makeType47, makeContext47, definition47, makeKind47, secondaryTypes47, options47)
        // This is the last registration. Nothing in this body runs after it.
        JobUtils.declare(`$this$module`.getListeners(), single47)
    }
}
