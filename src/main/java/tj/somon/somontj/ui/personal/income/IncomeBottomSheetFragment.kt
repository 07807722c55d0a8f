/*
 * Shows an Income in a bottom-sheet dialog drawn with Compose. newInstance puts the Income into
 * the fragment arguments through toBundle. onCreateView reads it back under the key
 * Income::class.java.name and passes it to IncomeDescriptionScreen, whose close button dismisses
 * the dialog. onCreateDialog restyles the sheet container once the dialog is shown.
 */
package tj.somon.somontj.ui.personal.income

import android.app.Dialog
import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.syverix.bazaraki.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.aldenex.theme.SyverixAppTheme
import tj.somon.somontj.model.personal.Income
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.syverix.palette.getBackgroundSecondary
import com.syverix.palette.getTextPrimary
import com.syverix.typography.appTypography
import com.syverix.typography.getBold
import com.aldenex.Dimens
import tj.somon.somontj.model.personal.IncomeProfit

class IncomeBottomSheetFragment : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // merely when the view is detached from the window.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // This throws IllegalArgumentException when the arguments are missing or hold no
            // Income under that key, so the fragment must be created with such a bundle, as
            // newInstance does.
            val item = requireNotNull(
                if (Build.VERSION.SDK_INT >= 33) {
                    arguments?.getParcelable(Income::class.java.name, Income::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    arguments?.getParcelable<Income>(Income::class.java.name)
                }
            )
            setContent {
                SyverixAppTheme(false) {
                    // Keying remember on the fragment keeps one lambda across recompositions, so
                    // IncomeDescriptionScreen does not receive a new onClick on every pass.
                    val onDismiss: () -> Unit = remember(this@IncomeBottomSheetFragment) {
                        {
                            dismiss()
                        }
                    }

                    IncomeDescriptionScreen(item, onClick = onDismiss)
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)
        // The sheet container is looked up inside the show listener. findViewById may return null,
        // so both calls below are null-safe.
        dialog.setOnShowListener { _: DialogInterface? ->
            val bottomSheet: View? =
                dialog.findViewById(com.appsflyer.R.id.design_bottom_sheet)
            bottomSheet?.setBackgroundResource(R.drawable.bg_sheet)
            // Clipping to the outline makes the sheet's children respect the shape of the bg_sheet
            // background.
            bottomSheet?.setClipToOutline(true)
        }
        return dialog
    }

    companion object {
        fun newInstance(income: Income): IncomeBottomSheetFragment {
            return IncomeBottomSheetFragment().apply {
                arguments = income.toBundle()
            }
        }
    }
}

@Composable
fun IncomeDescriptionScreen(
    income: Income,
    onClick: () -> Unit,
) {
    // The Box layers the close IconButton over the column and pins it to the top-end corner, so it
    // overlaps the header image.
    Box(contentAlignment = Alignment.TopStart, modifier = Modifier.fillMaxWidth(),) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.size8x)
        ) {
            Image(
                painter = painterResource(R.drawable.ic_income_large),
                modifier = Modifier
                    .fillMaxWidth()
                    .height(180.dp)
                    .background(MaterialTheme.colorScheme.getBackgroundSecondary()),
                contentDescription = null,
            )
            Text(
                text = income.title,
                style = MaterialTheme.appTypography.h3.getBold(),
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.size4x, vertical = Dimens.size4x),
                color = MaterialTheme.colorScheme.getTextPrimary(),
            )
            // Each info entry becomes one row. Null text or iconUrl is turned into an empty
            // string, so the row is still laid out, and the image falls back to the placeholder or
            // error drawable when it does not load.
            income.info.forEach {
                IncomeProfit(text = it.text.orEmpty(), iconUrl = it.iconUrl.orEmpty(), modifier = Modifier.padding(top = Dimens.size2x))
            }
        }

        IconButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onClick
        ){
            Icon(
                painter = painterResource(R.drawable.ic_close),
                tint = MaterialTheme.colorScheme.getTextPrimary(),
                contentDescription = null,
            )
        }
    }
}

@Composable
fun IncomeProfit(text: String, iconUrl: String, modifier: Modifier = Modifier) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
        modifier = modifier.fillMaxWidth().padding(horizontal = Dimens.size4x, vertical = Dimens.size2x)
    ) {
        AsyncImage(
            model = iconUrl,
            placeholder = painterResource(R.drawable.ic_image_fill),
            error = painterResource(R.drawable.ic_image_fill),
            contentDescription = null,
            modifier = Modifier.size(24.dp).padding(end = 8.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.appTypography.body1,
            color = MaterialTheme.colorScheme.getTextPrimary()
        )
    }
}

fun getIncomeProfit(): IncomeProfit {
    return IncomeProfit(
        "",
        "Сумма увеличивается, когда вы снимаете объявление с публикации и\u00A0" +
                "выбираете причину «Продал на\u00A0Somon.tj»."
    )
}
