/*
 * Builds the object graph for the US bank account form and hands out its view model.
 * USBankAccountFormComponentBuilder takes an Application and creates the component. The component
 * wires a Context and a PaymentConfiguration source from a USBankAccountFormViewModelModule, and
 * supplies subcomponent builders. Each of those builders collects the form's Args and a
 * SavedStateHandle. Its build() then yields a subcomponent that creates a
 * USBankAccountFormViewModel from them plus the component's Application and configuration source.
 * Callers set application before build(), and set configuration and savedStateHandle before the
 * subcomponent's build().
 */
package com.stripe.android.paymentsheet.paymentdatacollection.ach.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;

import factories.ContextFactory;
import factories.PaymentConfigurationFactory;

import q8.a_2;

import x7.f_2;
import x7.h;
import x7.i_2;

public final class USBankAccountFormComponentFactory
{
    /**
     * Returns a new builder on each call, so separate calls share no state.
     */
    public static USBankAccountFormComponent.Builder builder() {
        return new USBankAccountFormComponentBuilder();
    }

    private static final class USBankAccountFormViewModelSubcomponentImpl implements USBankAccountFormViewModelSubcomponent
    {
        private final USBankAccountFormComponentImpl componentImpl;
        private final SavedStateHandle savedStateHandle;
        private final USBankAccountFormViewModel.Args args;
        private final USBankAccountFormViewModelSubcomponentImpl self = this;

        @Override
        public USBankAccountFormViewModel getViewModel() {
            // Creates a new view model on every call. It passes the component's
            // paymentConfigurationProvider object itself, not a PaymentConfiguration value.
            return new USBankAccountFormViewModel(this.args, USBankAccountFormComponentImpl.getApplication(this.componentImpl), USBankAccountFormComponentImpl.getPaymentConfigurationProvider(this.componentImpl), this.savedStateHandle);
        }

        private USBankAccountFormViewModelSubcomponentImpl(final USBankAccountFormComponentImpl componentImpl, final SavedStateHandle savedStateHandle, final USBankAccountFormViewModel.Args args) {
            this.componentImpl = componentImpl;
            this.args = args;
            this.savedStateHandle = savedStateHandle;
        }
    }

    private static final class USBankAccountFormComponentImpl implements USBankAccountFormComponent
    {
        private final Application application;
        private final USBankAccountFormComponentImpl self = this;
        private i_2<USBankAccountFormViewModelSubcomponent.Builder> subComponentBuilderProvider;
        private i_2<Application> applicationProvider;
        private i_2<Context> contextProvider;
        private i_2<PaymentConfiguration> paymentConfigurationProvider;

        /**
         * These static accessors let the nested builder and subcomponent classes read the private
         * state of a given component instance.
         */
        static Application getApplication(final USBankAccountFormComponentImpl usBankAccountFormComponentImpl) {
            return usBankAccountFormComponentImpl.application;
        }

        static i_2<PaymentConfiguration> getPaymentConfigurationProvider(final USBankAccountFormComponentImpl usBankAccountFormComponentImpl) {
            return usBankAccountFormComponentImpl.paymentConfigurationProvider;
        }

        static USBankAccountFormComponentImpl getSelf(final USBankAccountFormComponentImpl usBankAccountFormComponentImpl) {
            return usBankAccountFormComponentImpl.self;
        }

        /**
         * The three holder fields below depend on each other in order. The Context holder is made
         * from the Application holder, and the PaymentConfiguration holder from the Context
         * holder. Moving a line above the one it reads would pass a null field.
         */
        private void initialize(final USBankAccountFormViewModelModule usBankAccountFormViewModelModule, final Application application) {
            // Each request for a subcomponent builder yields a fresh builder bound to this component
            this.subComponentBuilderProvider = new i_2<USBankAccountFormViewModelSubcomponent.Builder>() {
                @Override
                public USBankAccountFormViewModelSubcomponent.Builder get() {
                    // Passes this component, so every subcomponent built from it shares the same
                    // Application and configuration holder.
                    return new USBankAccountFormViewModelSubcomponentBuilder(USBankAccountFormComponentImpl.getSelf(USBankAccountFormComponentImpl.this));
                }
            };
            this.applicationProvider = f_2.a(application);
            this.contextProvider = ContextFactory.create(usBankAccountFormViewModelModule, this.applicationProvider);
            this.paymentConfigurationProvider = PaymentConfigurationFactory.create(usBankAccountFormViewModelModule, this.contextProvider);
        }

        @Override
        public a_2<USBankAccountFormViewModelSubcomponent.Builder> getSubComponentBuilderProvider() {
            return this.subComponentBuilderProvider;
        }

        private USBankAccountFormComponentImpl(final USBankAccountFormViewModelModule usBankAccountFormViewModelModule, final Application application) {
            this.application = application;
            // The application field is assigned before initialize runs, so getApplication returns
            // it once construction finishes.
            this.initialize(usBankAccountFormViewModelModule, application);
        }
    }

    /**
     * Keeps the Args and SavedStateHandle until build(). Each setter returns this builder, so
     * calls can be chained in any order.
     */
    private static final class USBankAccountFormViewModelSubcomponentBuilder implements USBankAccountFormViewModelSubcomponent.Builder
    {
        private final USBankAccountFormComponentImpl componentImpl;
        private SavedStateHandle savedStateHandle;
        private USBankAccountFormViewModel.Args args;

        @Override
        public USBankAccountFormViewModelSubcomponentBuilder configuration(final USBankAccountFormViewModel.Args args) {
            this.args = h.b(args);
            return this;
        }

        @Override
        public USBankAccountFormViewModelSubcomponentBuilder savedStateHandle(final SavedStateHandle savedStateHandle) {
            this.savedStateHandle = h.b(savedStateHandle);
            return this;
        }

        @Override
        public USBankAccountFormViewModelSubcomponent build() {
            // Both values are passed to h.a with their class before the subcomponent is made. The
            // subcomponent receives exactly the values last set on this builder.
            h.a(this.savedStateHandle, SavedStateHandle.class);
            h.a(this.args, USBankAccountFormViewModel.Args.class);
            return new USBankAccountFormViewModelSubcomponentImpl(this.componentImpl, this.savedStateHandle, this.args);
        }

        /**
         * Bound to the component that created it through subComponentBuilderProvider. A builder
         * never switches components.
         */
        private USBankAccountFormViewModelSubcomponentBuilder(final USBankAccountFormComponentImpl componentImpl) {
            this.componentImpl = componentImpl;
        }
    }

    private static final class USBankAccountFormComponentBuilder implements USBankAccountFormComponent.Builder
    {
        private Application application;

        @Override
        public USBankAccountFormComponentBuilder application(final Application application) {
            this.application = h.b(application);
            return this;
        }

        @Override
        public USBankAccountFormComponent build() {
            h.a(this.application, Application.class);
            // Each build() creates a fresh USBankAccountFormViewModelModule, so separate
            // components get separate module instances and separate holder chains.
            return new USBankAccountFormComponentImpl(new USBankAccountFormViewModelModule(), this.application);
        }
    }
}
