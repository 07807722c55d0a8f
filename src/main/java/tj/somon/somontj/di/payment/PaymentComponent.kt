/*
 * A single subcomponent injects the payment activity and all payment and publishing fragments. Its
 * builder takes no modules, so everything comes from parent bindings or constructor injection.
 */
package tj.somon.somontj.di.payment

import dagger.Subcomponent
import tj.somon.somontj.presentation.pay.PublishAdvertFragment
import tj.somon.somontj.ui.payment.NewPaymentActivity
import tj.somon.somontj.ui.payment.PaymentsFragment
import tj.somon.somontj.ui.payment.instruction.PaymentInstructionFragment
import tj.somon.somontj.ui.payment.instruction.QPayPaymentInstructionFragment
import tj.somon.somontj.ui.payment.main.PaymentMainFragment
import tj.somon.somontj.ui.payment.phone.PaymentCodeFragment
import tj.somon.somontj.ui.payment.phone.PaymentPhoneFragment

@PaymentScope
@Subcomponent
interface PaymentComponent {

    @Subcomponent.Builder
    interface Builder {
        fun build(): PaymentComponent
    }

    /**
     * Dagger picks the overload by the argument's static type, so each screen class needs its own
     * method. A subclass passed as its parent type only gets the parent's fields.
     */
    fun inject(fragment: PublishAdvertFragment)

    fun inject(activity: NewPaymentActivity)

    fun inject(fragment: PaymentsFragment)

    fun inject(fragment: PaymentInstructionFragment)

    fun inject(fragment: QPayPaymentInstructionFragment)

    fun inject(fragment: PaymentMainFragment)

    fun inject(fragment: PaymentCodeFragment)

    fun inject(fragment: PaymentPhoneFragment)
}
