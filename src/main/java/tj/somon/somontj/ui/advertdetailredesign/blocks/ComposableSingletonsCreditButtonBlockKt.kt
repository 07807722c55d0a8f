package tj.somon.somontj.ui.advertdetailredesign.blocks

import androidx.compose.runtime.Composable
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditButtonState
import tj.somon.somontj.ui.advertdetailredesign.blocks.blockstate.CreditType

/**
 * Disabled credit-button samples, one per credit type, sharing one monthly subtitle.
 */
internal object ComposableSingletonsCreditButtonBlockKt {
    /**
     * ALIF variant. Clicks are ignored.
     */
    val lambda1008596489: @Composable () -> Unit = {
        CreditButtonBlock(state = CreditButtonState(creditType = CreditType.ALIF, merchantUid = "В кредит", subtitle = "Кредит от 3 601 c./мес."), isEnabled = false, onClick = {})
    }

    /**
     * ZEELME variant, identical except for the type and the merchantUid text.
     */
    val lambda1976378881: @Composable () -> Unit = {
        CreditButtonBlock(state = CreditButtonState(creditType = CreditType.ZEELME, merchantUid = "Зээл", subtitle = "Кредит от 3 601 c./мес."), isEnabled = false, onClick = {})
    }
}
