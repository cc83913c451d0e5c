/*
 * Android application class that builds one w_2 in its constructor around ModuleInitializer, whose
 * configure runs the data, use-case and service registration methods in that order on an i_2.e
 * builder. Each registration entry follows one pattern: take a binder from the builder, turn a
 * fresh token object into a d0 with a.b, and pass the provider and those types to the binder. Data
 * and use-case entries go through x with builder.d() and a true flag, while service entries go
 * through n_2 without them. onCreate, which runs after construction, then performs the per-process
 * startup steps in a fixed order.
 */
package br.com.garlebex.roadcardapp;

import android.content.Context;

import br.com.garlebex.roadcardapp.internal.AppLifecycleListener;

import f.f.y;
import f.h.c.h;

import i.a.a.a;
import i.a.a.d0;
import i.a.a.i_2;
import i.a.a.k0.n_2;
import i.a.a.k0.q_2;
import i.a.a.k0.x;
import i.a.a.l;
import i.a.a.p_2;
import i.a.a.u_2;
import i.a.a.w_2;

import androidx.lifecycle.LifecycleObserver;
import androidx.multidex.MultiDexApplication;

import app.analytics.AnalyticsTracker;
import app.util.OneSignalSetup;

import kotlin.jvm.internal.Intrinsics;
import r.r.c.k;

/**
 * The methods j, n and o override members of l; j hands out kodein, and onCreate does the startup
 * work once the application is attached.
 */
public final class RoadCardApplication extends MultiDexApplication implements l, LifecycleObserver {

    /**
     * Assigned once in the constructor and final, so j returns this same instance for the life of
     * the application object, and whatever ModuleInitializer registers is reached through it.
     */
    public final w_2 kodein;

    /**
     * An Application is constructed before its base context is attached, so this constructor reads
     * no context and calls no register method directly; it only builds ModuleInitializer and wraps
     * it.
     */
    public RoadCardApplication() {
        int companionValue = i_2.f_4;
        // Being a local class, ModuleInitializer keeps a reference to the enclosing
        // RoadCardApplication.this, which configure uses for getApplicationContext and the three
        // register methods.
        final class ModuleInitializer extends k implements r.r.b.l {
            public ModuleInitializer() {
                super(1);
            }

            @Override
            public Object d(Object builder) {
                configure((i_2.e) builder);
                return r.m_2.a;
            }

            /**
             * Runs the z call with i.a.a.j0.i_2.a(this) first, then data, use-case and service
             * registrations in that order. Because it reads getApplicationContext, it works only
             * once the base context is attached; if that context is still null,
             * checkNotNullExpressionValue throws after the z call and before any data entry is
             * added.
             */
            public final void configure(i_2.e builder) {
                // The string only labels the exception message when builder is null.
                Intrinsics.checkNotNullParameter(builder, "$this$lazy");
                f.h.a.b.m2.k.z(builder, i.a.a.j0.i_2.a(RoadCardApplication.this), false, 2, null);
                RoadCardApplication application = RoadCardApplication.this;
                Context applicationContext = application.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
                application.registerDataModules(builder, applicationContext);
                RoadCardApplication.this.registerUseCaseModules(builder);
                RoadCardApplication application2 = RoadCardApplication.this;
                // The context is fetched again for registerServiceModules rather than reused; both
                // fetches come from the same application, while registerUseCaseModules takes no
                // context at all.
                Context applicationContext2 = application2.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext2, "applicationContext");
                application2.registerServiceModules(builder, applicationContext2);
            }
        }
        ModuleInitializer initializer = new ModuleInitializer();
        // initializer was just constructed, so this check cannot fail; false and initializer then
        // go to i.a.a.j, and w_2 wraps the result.
        Intrinsics.checkParameterIsNotNull(initializer, "init");
        kodein = new w_2(new i.a.a.j(false, initializer));
    }

    /**
     * Returns the final field typed as i_2, so repeated calls give the same object.
     */
    @Override
    public i_2 j() {
        return kodein;
    }

    /**
     * Registers eleven providers, each constructed here with applicationContext, so they hold that
     * context from registration on rather than fetching it when a value is requested. Every block
     * follows one shape: get a binder, read builder.d() and builder.a(), convert a new token with
     * a.b, and give binder.a an x made of scope, context type, created type, null, true and the
     * provider.
     */
    public final void registerDataModules(i_2.e builder, Context applicationContext) {
        // Both checks throw on null before any binder is taken, so a null argument leaves the
        // builder unchanged; the "<this>" label names builder as the receiver in the message.
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        // Only this first block obtains its binder through builder.e keyed by the AnyTypeToken d0,
        // giving an i_2.b.b_2; the ten blocks after it call builder.f(null, null) and get an
        // i_2.b.a.
        i_2.b.b_2 binder = builder.e(a.b(new AnyTypeToken()), null, null);
        ContextSingletonProvider contextSingletonProvider = new ContextSingletonProvider(applicationContext);
        q_2 scope = builder.d();
        d0 contextType = builder.a();
        d0 createdType = a.b(new SessionInterceptorTypeRef());
        binder.a(new x(scope, contextType, createdType, null, true, contextSingletonProvider));
        // A new data entry copies this block and changes only the provider and the token; scope,
        // context type, null and true stay the same.
        i_2.b.a binder2 = builder.f(null, null);
        MiddlewareApiProvider middlewareApiProvider = new MiddlewareApiProvider(applicationContext);
        q_2 scope2 = builder.d();
        d0 contextType2 = builder.a();
        d0 createdType2 = a.b(new MainApiTypeRef());
        binder2.a(new x(scope2, contextType2, createdType2, null, true, middlewareApiProvider));
        i_2.b.a binder3 = builder.f(null, null);
        BaseRetrofitProvider baseRetrofitProvider = new BaseRetrofitProvider(applicationContext);
        q_2 scope3 = builder.d();
        d0 contextType3 = builder.a();
        d0 createdType3 = a.b(new HttpClientTypeRef());
        binder3.a(new x(scope3, contextType3, createdType3, null, true, baseRetrofitProvider));
        i_2.b.a binder4 = builder.f(null, null);
        IpApiProvider ipApiProvider = new IpApiProvider(applicationContext);
        q_2 scope4 = builder.d();
        d0 contextType4 = builder.a();
        d0 createdType4 = a.b(new RootApiTypeRef());
        binder4.a(new x(scope4, contextType4, createdType4, null, true, ipApiProvider));
        i_2.b.a binder5 = builder.f(null, null);
        CrApiProvider crApiProvider = new CrApiProvider(applicationContext);
        q_2 scope5 = builder.d();
        d0 contextType5 = builder.a();
        d0 createdType5 = a.b(new DocumentExtractApiTypeRef());
        binder5.a(new x(scope5, contextType5, createdType5, null, true, crApiProvider));
        i_2.b.a binder6 = builder.f(null, null);
        UpdateApiProvider updateApiProvider = new UpdateApiProvider(applicationContext);
        q_2 scope6 = builder.d();
        d0 contextType6 = builder.a();
        d0 createdType6 = a.b(new TypeTokenDriverApi());
        binder6.a(new x(scope6, contextType6, createdType6, null, true, updateApiProvider));
        i_2.b.a binder7 = builder.f(null, null);
        ServiceApiProvider serviceApiProvider = new ServiceApiProvider(applicationContext);
        q_2 scope7 = builder.d();
        d0 contextType7 = builder.a();
        d0 createdType7 = a.b(new TypeTokenDriverPaymentApi());
        binder7.a(new x(scope7, contextType7, createdType7, null, true, serviceApiProvider));
        i_2.b.a binder8 = builder.f(null, null);
        CepApiProviderLambda cepApiProvider = new CepApiProviderLambda(applicationContext);
        q_2 scope8 = builder.d();
        d0 contextType8 = builder.a();
        d0 createdType8 = a.b(new TypeTokenCepApi());
        binder8.a(new x(scope8, contextType8, createdType8, null, true, cepApiProvider));
        i_2.b.a binder9 = builder.f(null, null);
        PasswordApiProviderLambda passwordApiProvider = new PasswordApiProviderLambda(applicationContext);
        q_2 scope9 = builder.d();
        d0 contextType9 = builder.a();
        d0 createdType9 = a.b(new TypeTokenForgotPasswordApi());
        binder9.a(new x(scope9, contextType9, createdType9, null, true, passwordApiProvider));
        i_2.b.a binder10 = builder.f(null, null);
        PushNotificationApiProvider cardApiProvider = new PushNotificationApiProvider(applicationContext);
        q_2 scope10 = builder.d();
        d0 contextType10 = builder.a();
        d0 createdType10 = a.b(new PushNotificationApiTypeRef());
        binder10.a(new x(scope10, contextType10, createdType10, null, true, cardApiProvider));
        i_2.b.a binder11 = builder.f(null, null);
        ControlApiProvider controlApiProvider = new ControlApiProvider(applicationContext);
        q_2 scope11 = builder.d();
        d0 contextType11 = builder.a();
        d0 createdType11 = a.b(new AppVersionApiTypeRef());
        binder11.a(new x(scope11, contextType11, createdType11, null, true, controlApiProvider));
    }

    /**
     * Registers forty entries, every one through builder.f(null, null) and an n_2 that takes just
     * context type, created type and provider, so there is no builder.d() scope and no null or
     * true flag as in x. Thirty-four of the providers are shared INSTANCE objects.
     */
    public final void registerServiceModules(i_2.e builder, Context applicationContext) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        Intrinsics.checkNotNullParameter(applicationContext, "applicationContext");
        i_2.b.a binder = builder.f(null, null);
        // INSTANCE is a static field, so a second run of this method passes the same provider
        // object again instead of a new one.
        LoginViewModelFactoryProvider serviceLambda1 = LoginViewModelFactoryProvider.INSTANCE;
        d0 contextType = builder.a();
        d0 createdType = a.b(new TypeTokenLoginViewModelFactory());
        binder.a(new n_2(contextType, createdType, serviceLambda1));
        i_2.b.a binder2 = builder.f(null, null);
        SmsViewModelFactoryProvider serviceLambda2 = SmsViewModelFactoryProvider.INSTANCE;
        d0 contextType2 = builder.a();
        d0 createdType2 = a.b(new SmsViewModelFactoryTypeRef());
        binder2.a(new n_2(contextType2, createdType2, serviceLambda2));
        i_2.b.a binder3 = builder.f(null, null);
        ReportServiceProvider reportServiceProvider = ReportServiceProvider.INSTANCE;
        d0 contextType3 = builder.a();
        d0 createdType3 = a.b(new DriverViewModelFactoryTypeRef());
        binder3.a(new n_2(contextType3, createdType3, reportServiceProvider));
        i_2.b.a binder4 = builder.f(null, null);
        ConfigServiceProvider configServiceProvider = ConfigServiceProvider.INSTANCE;
        d0 contextType4 = builder.a();
        d0 createdType4 = a.b(new TermsOfUseViewModelFactoryTypeRef());
        binder4.a(new n_2(contextType4, createdType4, configServiceProvider));
        i_2.b.a binder5 = builder.f(null, null);
        CreatePasswordViewModelFactoryProvider serviceLambda3 = CreatePasswordViewModelFactoryProvider.INSTANCE;
        d0 contextType5 = builder.a();
        d0 createdType5 = a.b(new CreatePasswordViewModelFactoryTypeRef());
        binder5.a(new n_2(contextType5, createdType5, serviceLambda3));
        i_2.b.a binder6 = builder.f(null, null);
        CodeVerificationViewModelFactoryProvider serviceLambda4 = CodeVerificationViewModelFactoryProvider.INSTANCE;
        d0 contextType6 = builder.a();
        d0 createdType6 = a.b(new TypeTokenCodeVerificationViewModelFactory());
        binder6.a(new n_2(contextType6, createdType6, serviceLambda4));
        i_2.b.a binder7 = builder.f(null, null);
        StepOneViewModelFactoryProvider serviceLambda5 = StepOneViewModelFactoryProvider.INSTANCE;
        d0 contextType7 = builder.a();
        d0 createdType7 = a.b(new StepOneViewModelFactoryTypeRef());
        binder7.a(new n_2(contextType7, createdType7, serviceLambda5));
        i_2.b.a binder8 = builder.f(null, null);
        DriverRegisterViewModelFactoryProvider serviceLambda6 = DriverRegisterViewModelFactoryProvider.INSTANCE;
        d0 contextType8 = builder.a();
        d0 createdType8 = a.b(new TypeTokenDriverRegisterViewModelFactory());
        binder8.a(new n_2(contextType8, createdType8, serviceLambda6));
        i_2.b.a binder9 = builder.f(null, null);
        BankDetailViewModelFactoryProvider serviceLambda7 = BankDetailViewModelFactoryProvider.INSTANCE;
        d0 contextType9 = builder.a();
        d0 createdType9 = a.b(new TypeTokenBankDetailViewModelFactory());
        binder9.a(new n_2(contextType9, createdType9, serviceLambda7));
        i_2.b.a binder10 = builder.f(null, null);
        SingleModelWrapperProvider singleModelWrapperProvider = SingleModelWrapperProvider.INSTANCE;
        d0 contextType10 = builder.a();
        d0 createdType10 = a.b(new SingleModelWrapperType());
        binder10.a(new n_2(contextType10, createdType10, singleModelWrapperProvider));
        i_2.b.a binder11 = builder.f(null, null);
        // This is the first of the six providers here that capture the application context. The
        // others are DriverSessionProvider and the four store providers from BannerCacheRepositoryProvider
        // to RiskCheckLocalStoreProvider.
        ContextBoundProvider contextBoundProvider = new ContextBoundProvider(applicationContext);
        d0 contextType11 = builder.a();
        // The token is written with its full package name, app.driver.mobile.core, since it is
        // neither in this package nor imported.
        d0 createdType11 = a.b(new app.driver.mobile.core.DocumentsCacheToken1());
        binder11.a(new n_2(contextType11, createdType11, contextBoundProvider));
        i_2.b.a binder12 = builder.f(null, null);
        PairEngineProvider pairEngineProvider = PairEngineProvider.INSTANCE;
        d0 contextType12 = builder.a();
        d0 createdType12 = a.b(new app.menu.MyProfileFactoryRef());
        binder12.a(new n_2(contextType12, createdType12, pairEngineProvider));
        i_2.b.a binder13 = builder.f(null, null);
        SingleFactoryProvider singleFactoryProvider = SingleFactoryProvider.INSTANCE;
        d0 contextType13 = builder.a();
        d0 createdType13 = a.b(new AdConfigTypeToken());
        binder13.a(new n_2(contextType13, createdType13, singleFactoryProvider));
        i_2.b.a binder14 = builder.f(null, null);
        SingleServiceProvider singleServiceProvider = SingleServiceProvider.INSTANCE;
        d0 contextType14 = builder.a();
        d0 createdType14 = a.b(new LinkCpfViewModelFactoryTypeRef());
        binder14.a(new n_2(contextType14, createdType14, singleServiceProvider));
        i_2.b.a binder15 = builder.f(null, null);
        ProfileServiceProvider profileServiceProvider = ProfileServiceProvider.INSTANCE;
        d0 contextType15 = builder.a();
        d0 createdType15 = a.b(new ForgotPasswordCpfViewModelFactoryTypeRef());
        binder15.a(new n_2(contextType15, createdType15, profileServiceProvider));
        i_2.b.a binder16 = builder.f(null, null);
        DriverSessionProvider driverSessionProvider = new DriverSessionProvider(applicationContext);
        d0 contextType16 = builder.a();
        d0 createdType16 = a.b(new ForgotPasswordViewModelFactoryTypeRef());
        binder16.a(new n_2(contextType16, createdType16, driverSessionProvider));
        i_2.b.a binder17 = builder.f(null, null);
        ContractServiceProvider contractServiceProvider = ContractServiceProvider.INSTANCE;
        d0 contextType17 = builder.a();
        d0 createdType17 = a.b(new QuestionsViewModelFactoryTypeRef());
        binder17.a(new n_2(contextType17, createdType17, contractServiceProvider));
        i_2.b.a binder18 = builder.f(null, null);
        TokenServiceProvider tokenServiceProvider = TokenServiceProvider.INSTANCE;
        d0 contextType18 = builder.a();
        d0 createdType18 = a.b(new UpdateDataViewModelFactoryTypeRef());
        binder18.a(new n_2(contextType18, createdType18, tokenServiceProvider));
        i_2.b.a binder19 = builder.f(null, null);
        NotificationsViewModelFactoryProvider serviceLambda8 = NotificationsViewModelFactoryProvider.INSTANCE;
        d0 contextType19 = builder.a();
        d0 createdType19 = a.b(new TypeTokenNotificationsViewModelFactory());
        binder19.a(new n_2(contextType19, createdType19, serviceLambda8));
        i_2.b.a binder20 = builder.f(null, null);
        HomeViewModelFactoryProvider serviceLambda9 = HomeViewModelFactoryProvider.INSTANCE;
        d0 contextType20 = builder.a();
        d0 createdType20 = a.b(new ContractServiceTypeRef());
        binder20.a(new n_2(contextType20, createdType20, serviceLambda9));
        i_2.b.a binder21 = builder.f(null, null);
        FinancialTransactionViewModelFactoryProvider serviceLambda10 = FinancialTransactionViewModelFactoryProvider.INSTANCE;
        d0 contextType21 = builder.a();
        d0 createdType21 = a.b(new TypeTokenFinancialTransactionViewModelFactory());
        binder21.a(new n_2(contextType21, createdType21, serviceLambda10));
        i_2.b.a binder22 = builder.f(null, null);
        ProfileViewModelFactoryProvider serviceLambda11 = ProfileViewModelFactoryProvider.INSTANCE;
        d0 contextType22 = builder.a();
        d0 createdType22 = a.b(new TypeTokenProfileViewModelFactory());
        binder22.a(new n_2(contextType22, createdType22, serviceLambda11));
        i_2.b.a binder23 = builder.f(null, null);
        ResumeRgViewModelFactoryProvider serviceLambda12 = ResumeRgViewModelFactoryProvider.INSTANCE;
        d0 contextType23 = builder.a();
        d0 createdType23 = a.b(new TypeTokenResumeRgViewModelFactory());
        binder23.a(new n_2(contextType23, createdType23, serviceLambda12));
        i_2.b.a binder24 = builder.f(null, null);
        CepProfileViewModelFactoryProvider serviceLambda13 = CepProfileViewModelFactoryProvider.INSTANCE;
        d0 contextType24 = builder.a();
        d0 createdType24 = a.b(new CepProfileViewModelFactoryTypeRef());
        binder24.a(new n_2(contextType24, createdType24, serviceLambda13));
        i_2.b.a binder25 = builder.f(null, null);
        BannerCacheRepositoryProvider contextServiceProvider1 = new BannerCacheRepositoryProvider(applicationContext);
        d0 contextType25 = builder.a();
        d0 createdType25 = a.b(new ProfileServiceTypeRef());
        binder25.a(new n_2(contextType25, createdType25, contextServiceProvider1));
        i_2.b.a binder26 = builder.f(null, null);
        DriverOffViewModelFactoryProvider serviceLambda14 = DriverOffViewModelFactoryProvider.INSTANCE;
        d0 contextType26 = builder.a();
        d0 createdType26 = a.b(new TypeTokenDriverOffViewModelFactory());
        binder26.a(new n_2(contextType26, createdType26, serviceLambda14));
        i_2.b.a binder27 = builder.f(null, null);
        BlockedCpfStoreProvider contextServiceProvider2 = new BlockedCpfStoreProvider(applicationContext);
        d0 contextType27 = builder.a();
        d0 createdType27 = a.b(new ClientServiceTypeRef());
        binder27.a(new n_2(contextType27, createdType27, contextServiceProvider2));
        i_2.b.a binder28 = builder.f(null, null);
        LocalDataStoreProvider contextServiceProvider3 = new LocalDataStoreProvider(applicationContext);
        d0 contextType28 = builder.a();
        d0 createdType28 = a.b(new TypeTokenLocalDataStore());
        binder28.a(new n_2(contextType28, createdType28, contextServiceProvider3));
        i_2.b.a binder29 = builder.f(null, null);
        RiskCheckLocalStoreProvider contextServiceProvider4 = new RiskCheckLocalStoreProvider(applicationContext);
        d0 contextType29 = builder.a();
        d0 createdType29 = a.b(new GenericServiceTypeRef());
        binder29.a(new n_2(contextType29, createdType29, contextServiceProvider4));
        i_2.b.a binder30 = builder.f(null, null);
        DualDependencyProvider dualDependencyProvider = DualDependencyProvider.INSTANCE;
        d0 contextType30 = builder.a();
        d0 createdType30 = a.b(new RouteServiceTypeRef());
        binder30.a(new n_2(contextType30, createdType30, dualDependencyProvider));
        i_2.b.a binder31 = builder.f(null, null);
        TripleDependencyProvider tripleDependencyProvider = TripleDependencyProvider.INSTANCE;
        d0 contextType31 = builder.a();
        d0 createdType31 = a.b(new TripleDependencyType());
        binder31.a(new n_2(contextType31, createdType31, tripleDependencyProvider));
        i_2.b.a binder32 = builder.f(null, null);
        PairDependencyProvider pairDependencyProvider = PairDependencyProvider.INSTANCE;
        d0 contextType32 = builder.a();
        d0 createdType32 = a.b(new PairDependencyType());
        binder32.a(new n_2(contextType32, createdType32, pairDependencyProvider));
        i_2.b.a binder33 = builder.f(null, null);
        SingleDependencyProvider singleDependencyProvider = SingleDependencyProvider.INSTANCE;
        d0 contextType33 = builder.a();
        d0 createdType33 = a.b(new SingleDependencyType());
        binder33.a(new n_2(contextType33, createdType33, singleDependencyProvider));
        i_2.b.a binder34 = builder.f(null, null);
        SingleResultProvider singleResultProvider = SingleResultProvider.INSTANCE;
        d0 contextType34 = builder.a();
        d0 createdType34 = a.b(new SingleResultType());
        binder34.a(new n_2(contextType34, createdType34, singleResultProvider));
        i_2.b.a binder35 = builder.f(null, null);
        SingleEngineProvider singleEngineProvider = SingleEngineProvider.INSTANCE;
        d0 contextType35 = builder.a();
        d0 createdType35 = a.b(new app.ui.usefullinks.ViewModelFactoryToken());
        binder35.a(new n_2(contextType35, createdType35, singleEngineProvider));
        i_2.b.a binder36 = builder.f(null, null);
        SingleAdapterProvider singleAdapterProvider = SingleAdapterProvider.INSTANCE;
        d0 contextType36 = builder.a();
        d0 createdType36 = a.b(new SingleAdapterType());
        binder36.a(new n_2(contextType36, createdType36, singleAdapterProvider));
        i_2.b.a binder37 = builder.f(null, null);
        PairServiceProvider pairServiceProvider = PairServiceProvider.INSTANCE;
        d0 contextType37 = builder.a();
        d0 createdType37 = a.b(new LocationTypeToken());
        binder37.a(new n_2(contextType37, createdType37, pairServiceProvider));
        i_2.b.a binder38 = builder.f(null, null);
        GatewayServiceProvider gatewayServiceProvider = GatewayServiceProvider.INSTANCE;
        d0 contextType38 = builder.a();
        d0 createdType38 = a.b(new RedemptionViewModelFactoryTypeRef());
        binder38.a(new n_2(contextType38, createdType38, gatewayServiceProvider));
        i_2.b.a binder39 = builder.f(null, null);
        DualServiceProvider dualServiceProvider = DualServiceProvider.INSTANCE;
        d0 contextType39 = builder.a();
        d0 createdType39 = a.b(new TokenViewModelFactoryTypeRef());
        binder39.a(new n_2(contextType39, createdType39, dualServiceProvider));
        i_2.b.a binder40 = builder.f(null, null);
        AccountServiceProvider accountServiceProvider = AccountServiceProvider.INSTANCE;
        d0 contextType40 = builder.a();
        d0 createdType40 = a.b(new PaymentViewModelFactoryTypeRef());
        binder40.a(new n_2(contextType40, createdType40, accountServiceProvider));
    }

    /**
     * Registers twelve entries whose providers are all INSTANCE objects, so no context parameter
     * is needed. Each block keys its binder with builder.e and one token's d0, then passes an x of
     * the same shape as in registerDataModules with a second token as created type. configure
     * calls this between the data and service registrations.
     */
    public final void registerUseCaseModules(i_2.e builder) {
        Intrinsics.checkNotNullParameter(builder, "<this>");
        // The keying token and the created-type token differ in each block; adding an entry means
        // supplying both plus the provider.
        i_2.b.b_2 binder = builder.e(a.b(new DriverRepositoryTypeRef()), null, null);
        DriverRepositoryImplSingleton useCaseSingleton1 = DriverRepositoryImplSingleton.INSTANCE;
        q_2 scope = builder.d();
        d0 contextType = builder.a();
        d0 createdType = a.b(new GatewayServiceTypeRef());
        binder.a(new x(scope, contextType, createdType, null, true, useCaseSingleton1));
        i_2.b.b_2 binder2 = builder.e(a.b(new TypeTokenRegisterAndUpdateRepository()), null, null);
        RegisterAndUpdateRepositoryImplSingleton useCaseSingleton2 = RegisterAndUpdateRepositoryImplSingleton.INSTANCE;
        q_2 scope2 = builder.d();
        d0 contextType2 = builder.a();
        d0 createdType2 = a.b(new TypeTokenRegisterAndUpdateRepositoryImpl());
        binder2.a(new x(scope2, contextType2, createdType2, null, true, useCaseSingleton2));
        i_2.b.b_2 binder3 = builder.e(a.b(new PaymentServiceTypeRef()), null, null);
        CardApiRepositorySingleton useCaseSingleton3 = CardApiRepositorySingleton.INSTANCE;
        q_2 scope3 = builder.d();
        d0 contextType3 = builder.a();
        d0 createdType3 = a.b(new TypeTokenCardApiRepository());
        binder3.a(new x(scope3, contextType3, createdType3, null, true, useCaseSingleton3));
        i_2.b.b_2 binder4 = builder.e(a.b(new BannerServiceTypeRef()), null, null);
        BannerServiceImplSingleton useCaseSingleton4 = BannerServiceImplSingleton.INSTANCE;
        q_2 scope4 = builder.d();
        d0 contextType4 = builder.a();
        d0 createdType4 = a.b(new AccountServiceTypeRef());
        binder4.a(new x(scope4, contextType4, createdType4, null, true, useCaseSingleton4));
        i_2.b.b_2 binder5 = builder.e(a.b(new TypeTokenNotificationRepository()), null, null);
        NotificationRepositoryImplSingleton useCaseSingleton5 = NotificationRepositoryImplSingleton.INSTANCE;
        q_2 scope5 = builder.d();
        d0 contextType5 = builder.a();
        d0 createdType5 = a.b(new UseCaseSingleton5Type());
        binder5.a(new x(scope5, contextType5, createdType5, null, true, useCaseSingleton5));
        i_2.b.b_2 binder6 = builder.e(a.b(new SmsRepositoryTypeRef()), null, null);
        SmsRepositoryImplSingleton useCaseSingleton6 = SmsRepositoryImplSingleton.INSTANCE;
        q_2 scope6 = builder.d();
        d0 contextType6 = builder.a();
        d0 createdType6 = a.b(new PairServiceTypeRef());
        binder6.a(new x(scope6, contextType6, createdType6, null, true, useCaseSingleton6));
        i_2.b.b_2 binder7 = builder.e(a.b(new TypeTokenPasswordRepository()), null, null);
        PasswordRepositoryImplSingleton useCaseSingleton7 = PasswordRepositoryImplSingleton.INSTANCE;
        q_2 scope7 = builder.d();
        d0 contextType7 = builder.a();
        d0 createdType7 = a.b(new ConfigServiceTypeRef());
        binder7.a(new x(scope7, contextType7, createdType7, null, true, useCaseSingleton7));
        i_2.b.b_2 binder8 = builder.e(a.b(new TypeTokenOcrRepository()), null, null);
        SingleWrapperProvider singleWrapperProvider = SingleWrapperProvider.INSTANCE;
        q_2 scope8 = builder.d();
        d0 contextType8 = builder.a();
        d0 createdType8 = a.b(new SingleWrapperType());
        binder8.a(new x(scope8, contextType8, createdType8, null, true, singleWrapperProvider));
        i_2.b.b_2 binder9 = builder.e(a.b(new TypeTokenGasStationRepository()), null, null);
        SingleModelProvider singleModelProvider = SingleModelProvider.INSTANCE;
        q_2 scope9 = builder.d();
        d0 contextType9 = builder.a();
        d0 createdType9 = a.b(new SingleModelType());
        binder9.a(new x(scope9, contextType9, createdType9, null, true, singleModelProvider));
        i_2.b.b_2 binder10 = builder.e(a.b(new IpRepositoryTypeRef()), null, null);
        IpRepositoryImplSingleton useCaseSingleton8 = IpRepositoryImplSingleton.INSTANCE;
        q_2 scope10 = builder.d();
        d0 contextType10 = builder.a();
        d0 createdType10 = a.b(new DualServiceTypeRef());
        binder10.a(new x(scope10, contextType10, createdType10, null, true, useCaseSingleton8));
        i_2.b.b_2 binder11 = builder.e(a.b(new DriverRemovalServiceTypeRef()), null, null);
        DriverRemovalServiceImplSingleton useCaseSingleton9 = DriverRemovalServiceImplSingleton.INSTANCE;
        q_2 scope11 = builder.d();
        d0 contextType11 = builder.a();
        d0 createdType11 = a.b(new ReportServiceTypeRef());
        binder11.a(new x(scope11, contextType11, createdType11, null, true, useCaseSingleton9));
        i_2.b.b_2 binder12 = builder.e(a.b(new VersionRepositoryTypeRef()), null, null);
        CardServiceSingleton cardServiceSingleton = CardServiceSingleton.INSTANCE;
        q_2 scope12 = builder.d();
        d0 contextType12 = builder.a();
        d0 createdType12 = a.b(new TypeTokenVersionRepositoryImpl());
        binder12.a(new x(scope12, contextType12, createdType12, null, true, cardServiceSingleton));
    }

    /**
     * Starts with f.f.n_2.j on the application context, then passes the application itself to
     * f.f.h0.m_2.a, and finishes with three true flags and y.APP_EVENTS through further f.f.n_2
     * calls. onCreate calls it after h.e(this) and before the OneSignal step, and nothing here
     * catches exceptions, so a throw stops onCreate before OneSignal runs.
     */
    public final void initAnalytics() {
        f.f.n_2.j(getApplicationContext());
        f.f.h0.m_2.a(this);
        f.f.n_2.n(true);
        f.f.n_2.a(y.APP_EVENTS);
        f.f.n_2.m(true);
        f.f.n_2.l(true);
    }

    @Override
    public u_2 n() {
        return null;
    }

    /**
     * The result comes from the same f.h.a.b.m2.k class whose z call configure makes first, and is
     * returned unchanged.
     */
    @Override
    public p_2<?> o() {
        return f.h.a.b.m2.k.w();
    }

    /**
     * Runs once per process after the base context is attached, so getApplicationContext is
     * available here. Its steps run in order, and only the last, OneSignalSetup, is guarded; an
     * exception from any earlier step ends onCreate and skips the rest.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // AnalyticsTracker.INSTANCE receives the application context rather than an activity, and
        // is initialized before any activity of the process is created.
        AnalyticsTracker tracker = AnalyticsTracker.INSTANCE;
        Context applicationContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(applicationContext, "applicationContext");
        tracker.initialize(applicationContext);
        // ProcessLifecycleOwner reports the whole app moving to the foreground or background
        // rather than one activity; adding the shared AppLifecycleListener.INSTANCE here registers
        // it once per process, on the main thread where Application.onCreate runs and where
        // addObserver expects to be called.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(AppLifecycleListener.INSTANCE);
        // h.e receives the application after the lifecycle observer is added and before
        // initAnalytics; its result is not kept.
        h.e(this);
        initAnalytics();
        // Any Exception from OneSignalSetup is printed to standard error and dropped so startup
        // completes without it; an Error is not caught and still propagates out of onCreate.
        try {
            OneSignalSetup.initOneSignal(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
