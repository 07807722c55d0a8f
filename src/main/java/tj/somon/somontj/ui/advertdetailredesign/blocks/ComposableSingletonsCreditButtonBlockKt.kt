/*
 * Holds fixed Compose lambdas that draw CreditButtonBlock with enabled = false and a no-op
 * onEvent, so no credit event leaves these samples.
 */
package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType

internal object ComposableSingletonsCreditButtonBlockKt {
    /**
     * ALIF sample. The ZEELME sample below copies it and shares its monthlyPayment text.
     */
    val lambda1008596489: @Composable () -> Unit = {
        CreditButtonBlock(state = CreditButtonState(creditType = CreditType.ALIF, title = "В кредит", monthlyPayment = "Кредит от 3 601 c./мес."), enabled = false, onEvent = {})
    }

    /**
     * ZEELME variant, identical except for the type and the title text.
     */
    val lambda1976378881: @Composable () -> Unit = {
        CreditButtonBlock(state = CreditButtonState(creditType = CreditType.ZEELME, title = "Зээл", monthlyPayment = "Кредит от 3 601 c./мес."), enabled = false, onEvent = {})
    }
}
