/*
 * Holds five composable lambdas that render checkbox samples, each created once through
 * composableLambdaInstance with a fixed key. Two are interactive and keep their value in a
 * remembered MutableState; three are rows of fixed checkboxes laid out by a row measure policy.
 * Each lambda first asks the composer whether to run and otherwise skips its group. Remembered
 * values (state holders and callbacks) are read from composer slots in a fixed order and created
 * only when the slot reports Composer.Empty, so recompositions reuse the same objects. Static
 * helpers read, write or cycle that state, or do nothing, and the getters at the end hand out the
 * stored lambdas.
 */
@file:Suppress("RedundantVisibilityModifier", "RedundantInferredVisibilityModifier")

package com.syverix.storybook.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.getCurrentCompositeKeyHashCode
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.Dp
import com.syverix.designsystem.components.checkbox.AppCheckbox_HYR8e34
import com.syverix.designsystem.components.checkbox.AppTriStateCheckbox_HYR8e34

public object `ComposableSingletons$CheckboxesScreenKt` {
   // Interactive checkbox backed by a remembered checked state
   @JvmField
   public var `_lambda$_979628578`: Function2<Composer, Int, Unit> = composableLambdaInstance(-979628578, false) { composer: Composer, changed: Int ->
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         // Tracing is paired: traceEventStart here and traceEventEnd after the checkbox call, each
         // behind its own isTraceInProgress check.
         if (isTraceInProgress()) {
            traceEventStart(-979628578, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$CheckboxesScreenKt.lambda$-979628578.<anonymous> (CheckboxesScreen.kt:55)")
         }

         // First slot read. On the first composition the slot is Composer.Empty, so a MutableState
         // starting at false is created and stored; later passes get the same state object back,
         // which keeps the checked value from resetting to false.
         var rememberedState = composer.rememberedValue()
         if (rememberedState == Composer.Empty) {
            rememberedState = mutableStateOf(false)
            composer.updateRememberedValue(rememberedState)
         }

         // The unchecked cast relies on this slot holding the MutableState stored just above;
         // reordering the rememberedValue calls in this lambda would hand the wrong object to the
         // cast.
         val checkedState = rememberedState as MutableState<Boolean>
         // Reading the state through the helper during composition subscribes this lambda, so a
         // later write to checkedState schedules a recomposition with the new value.
         val checked: Boolean = `lambda__979628578$lambda$0$1`(checkedState)
         // Second slot: the callback is built once and captures checkedState, whose identity never
         // changes, so reusing the same callback across recompositions is correct.
         var onCheckedChange = composer.rememberedValue()
         if (onCheckedChange == Composer.Empty) {
            onCheckedChange = { value: Boolean -> `lambda__979628578$lambda$0$3$0`(checkedState, value) }
            composer.updateRememberedValue(onCheckedChange)
         }

         // When onCheckedChange is invoked with true, the forwarding helper stores true in
         // checkedState, and the next pass reads true back through the read above and passes it
         // here as checked.
         AppCheckbox_HYR8e34(checked, onCheckedChange as Function1<Boolean, Unit>, null, false, false, 0.0f, composer, 48, 60)
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         // Reached when shouldExecute returns false; skipToGroupEnd keeps the previously emitted
         // content instead of running the body again.
         composer.skipToGroupEnd()
      }
   } as Function2<Composer, Int, Unit>

   // Row of checked/unchecked checkboxes with no-op callbacks
   @JvmField
   public var `lambda$191167189`: Function2<Composer, Int, Unit> = composableLambdaInstance(191167189, false) { composer: Composer, changed: Int ->
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         if (isTraceInProgress()) {
            traceEventStart(191167189, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$CheckboxesScreenKt.lambda$191167189.<anonymous> (CheckboxesScreen.kt:60)")
         }

         // Children are separated by 12 dp and centred vertically; both values feed
         // rowMeasurePolicy, which builds the layout rule stored on the node below.
         val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12.0f))
         val centerVertically: Alignment.Vertical = Alignment.CenterVertically
         val modifierCompanion: Modifier.Companion = Modifier
         val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, centerVertically, composer, 54)
         // The key hash, composition locals and materialised modifier are gathered before the node
         // exists, then pushed onto it through the Updater once it is created or reused.
         val compositeKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
         val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
         val materializedModifier: Modifier = composer.materializeModifier(modifierCompanion)
         val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode
         val factory: () -> ComposeUiNode = nodeCompanion.Constructor
         // A null applier leaves no tree to insert nodes into, so invalidApplier is called to fail
         // instead of emitting a node.
         if (composer.applier == null) {
            invalidApplier()
         }

         // startReusableNode must be matched by endNode after the last child; between them a new
         // node is created when inserting, while a recomposition attaches to the existing node
         // through useNode.
         composer.startReusableNode()
         if (composer.inserting) {
            composer.createNode(factory)
         } else {
            composer.useNode()
         }

         // Each set_impl applies its setter only when inserting or when the value differs from the
         // one recorded last time, so an unchanged measure policy or modifier is not applied
         // again; reconcile_impl instead runs its block on every pass.
         val updater: Composer = Updater.constructor_impl(composer)
         Updater.set_impl(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
         Updater.set_impl(updater, currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
         Updater.set_impl(updater, compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
         Updater.reconcile_impl(updater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
         Updater.set_impl(updater, materializedModifier, nodeCompanion.SetModifier)
         // Four callback slots follow in a fixed order. Each stores a reference to an empty
         // helper, so invoking these callbacks changes nothing and the checked values stay as
         // passed.
         var onFirstChange = composer.rememberedValue()
         if (onFirstChange == Composer.Empty) {
            onFirstChange = ::`lambda_191167189$lambda$0$0$0$0`
            composer.updateRememberedValue(onFirstChange)
         }

         // The four calls differ only in the checked value and the trailing integer pair: the
         // first two pass 54 and 60, the last two 3126 and 52. Any difference between the pairs
         // therefore comes from how AppCheckbox_HYR8e34 reads those integers.
         AppCheckbox_HYR8e34(true, onFirstChange as Function1<Boolean, Unit>, null, false, false, 0.0f, composer, 54, 60)
         var onSecondChange = composer.rememberedValue()
         if (onSecondChange == Composer.Empty) {
            onSecondChange = ::`lambda_191167189$lambda$0$0$1$0`
            composer.updateRememberedValue(onSecondChange)
         }

         AppCheckbox_HYR8e34(false, onSecondChange as Function1<Boolean, Unit>, null, false, false, 0.0f, composer, 54, 60)
         var onThirdChange = composer.rememberedValue()
         if (onThirdChange == Composer.Empty) {
            onThirdChange = ::`lambda_191167189$lambda$0$0$2$0`
            composer.updateRememberedValue(onThirdChange)
         }

         AppCheckbox_HYR8e34(true, onThirdChange as Function1<Boolean, Unit>, null, false, false, 0.0f, composer, 3126, 52)
         var onFourthChange = composer.rememberedValue()
         if (onFourthChange == Composer.Empty) {
            onFourthChange = ::`lambda_191167189$lambda$0$0$3$0`
            composer.updateRememberedValue(onFourthChange)
         }

         AppCheckbox_HYR8e34(false, onFourthChange as Function1<Boolean, Unit>, null, false, false, 0.0f, composer, 3126, 52)
         // Closes the row node opened by startReusableNode; the four checkboxes emitted before
         // this become its children.
         composer.endNode()
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   } as Function2<Composer, Int, Unit>

   // Row of checkboxes without a change callback
   @JvmField
   public var `_lambda$_702767722`: Function2<Composer, Int, Unit> = composableLambdaInstance(-702767722, false) { composer: Composer, changed: Int ->
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         if (isTraceInProgress()) {
            traceEventStart(-702767722, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$CheckboxesScreenKt.lambda$-702767722.<anonymous> (CheckboxesScreen.kt:69)")
         }

         val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12.0f))
         val centerVertically: Alignment.Vertical = Alignment.CenterVertically
         val modifierCompanion: Modifier.Companion = Modifier
         val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, centerVertically, composer, 54)
         val compositeKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
         val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
         val materializedModifier: Modifier = composer.materializeModifier(modifierCompanion)
         val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode
         val factory: () -> ComposeUiNode = nodeCompanion.Constructor
         if (composer.applier == null) {
            invalidApplier()
         }

         // Same node sequence as the row above: open, create or reuse, apply properties, emit
         // children, then endNode.
         composer.startReusableNode()
         if (composer.inserting) {
            composer.createNode(factory)
         } else {
            composer.useNode()
         }

         val updater: Composer = Updater.constructor_impl(composer)
         Updater.set_impl(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
         Updater.set_impl(updater, currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
         Updater.set_impl(updater, compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
         Updater.reconcile_impl(updater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
         Updater.set_impl(updater, materializedModifier, nodeCompanion.SetModifier)
         // Both checkboxes receive null as the callback, and this lambda reads no remembered
         // slots. The checked values true and false are constants, so nothing here can change
         // them.
         AppCheckbox_HYR8e34(true, null, null, false, false, 0.0f, composer, 54, 60)
         AppCheckbox_HYR8e34(false, null, null, false, false, 0.0f, composer, 54, 60)
         composer.endNode()
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   } as Function2<Composer, Int, Unit>

   // Row of tri-state checkboxes in every state with no-op callbacks
   @JvmField
   public var `_lambda$_1596702633`: Function2<Composer, Int, Unit> = composableLambdaInstance(-1596702633, false) { composer: Composer, changed: Int ->
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         if (isTraceInProgress()) {
            traceEventStart(-1596702633, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$CheckboxesScreenKt.lambda$-1596702633.<anonymous> (CheckboxesScreen.kt:80)")
         }

         val arrangement: Arrangement.HorizontalOrVertical = Arrangement.spacedBy_0680j_4(Dp.constructor_impl(12.0f))
         val centerVertically: Alignment.Vertical = Alignment.CenterVertically
         val modifierCompanion: Modifier.Companion = Modifier
         val measurePolicy: MeasurePolicy = rowMeasurePolicy(arrangement, centerVertically, composer, 54)
         val compositeKeyHash: Int = getCurrentCompositeKeyHashCode(composer, 0).hashCode()
         val currentCompositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
         val materializedModifier: Modifier = composer.materializeModifier(modifierCompanion)
         val nodeCompanion: ComposeUiNode.Companion = ComposeUiNode
         val factory: () -> ComposeUiNode = nodeCompanion.Constructor
         if (composer.applier == null) {
            invalidApplier()
         }

         composer.startReusableNode()
         if (composer.inserting) {
            composer.createNode(factory)
         } else {
            composer.useNode()
         }

         val updater: Composer = Updater.constructor_impl(composer)
         Updater.set_impl(updater, measurePolicy, nodeCompanion.SetMeasurePolicy)
         Updater.set_impl(updater, currentCompositionLocalMap, nodeCompanion.SetResolvedCompositionLocals)
         Updater.set_impl(updater, compositeKeyHash, nodeCompanion.SetCompositeKeyHash)
         Updater.reconcile_impl(updater, nodeCompanion.ApplyOnDeactivatedNodeAssertion)
         Updater.set_impl(updater, materializedModifier, nodeCompanion.SetModifier)
         // Three ToggleableState values are taken once and each is used twice, so the six
         // checkboxes show On, Off and Indeterminate, and then the same three again.
         val onState: ToggleableState = ToggleableState.On
         // Six callback slots are read in this order. Each holds a reference to an empty helper,
         // so clicks leave every displayed state unchanged.
         var onFirstClick = composer.rememberedValue()
         if (onFirstClick == Composer.Empty) {
            onFirstClick = ::`lambda__1596702633$lambda$0$0$0$0`
            composer.updateRememberedValue(onFirstClick)
         }

         AppTriStateCheckbox_HYR8e34(onState, onFirstClick as Function0<Unit>, null, false, false, 0.0f, composer, 54, 60)
         val offState: ToggleableState = ToggleableState.Off
         var onSecondClick = composer.rememberedValue()
         if (onSecondClick == Composer.Empty) {
            onSecondClick = ::`lambda__1596702633$lambda$0$0$1$0`
            composer.updateRememberedValue(onSecondClick)
         }

         AppTriStateCheckbox_HYR8e34(offState, onSecondClick as Function0<Unit>, null, false, false, 0.0f, composer, 54, 60)
         val indeterminateState: ToggleableState = ToggleableState.Indeterminate
         var onThirdClick = composer.rememberedValue()
         if (onThirdClick == Composer.Empty) {
            onThirdClick = ::`lambda__1596702633$lambda$0$0$2$0`
            composer.updateRememberedValue(onThirdClick)
         }

         AppTriStateCheckbox_HYR8e34(indeterminateState, onThirdClick as Function0<Unit>, null, false, false, 0.0f, composer, 54, 60)
         var onFourthClick = composer.rememberedValue()
         if (onFourthClick == Composer.Empty) {
            onFourthClick = ::`lambda__1596702633$lambda$0$0$3$0`
            composer.updateRememberedValue(onFourthClick)
         }

         // The second trio repeats the first but passes 3126 and 52 as the trailing integers
         // instead of 54 and 60; all other arguments match.
         AppTriStateCheckbox_HYR8e34(
            onState, onFourthClick as Function0<Unit>, null, false, false, 0.0f, composer, 3126, 52
         )
         var onFifthClick = composer.rememberedValue()
         if (onFifthClick == Composer.Empty) {
            onFifthClick = ::`lambda__1596702633$lambda$0$0$4$0`
            composer.updateRememberedValue(onFifthClick)
         }

         AppTriStateCheckbox_HYR8e34(
            offState, onFifthClick as Function0<Unit>, null, false, false, 0.0f, composer, 3126, 52
         )
         var onSixthClick = composer.rememberedValue()
         if (onSixthClick == Composer.Empty) {
            onSixthClick = ::`lambda__1596702633$lambda$0$0$5$0`
            composer.updateRememberedValue(onSixthClick)
         }

         AppTriStateCheckbox_HYR8e34(
            indeterminateState, onSixthClick as Function0<Unit>, null, false, false, 0.0f, composer, 3126, 52
         )
         // Closes the row node; all six tri-state checkboxes are its children.
         composer.endNode()
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   } as Function2<Composer, Int, Unit>

   // Interactive tri-state checkbox backed by a remembered state
   @JvmField
   public var `lambda$1804329752`: Function2<Composer, Int, Unit> = composableLambdaInstance(1804329752, false) { composer: Composer, changed: Int ->
      if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
         if (isTraceInProgress()) {
            traceEventStart(1804329752, changed, -1, "com.syverix.storybook.screens.ComposableSingletons\$CheckboxesScreenKt.lambda$1804329752.<anonymous> (CheckboxesScreen.kt:91)")
         }

         // The state starts as Indeterminate on the first composition and is reused afterwards, so
         // the first click moves it to On.
         var rememberedState = composer.rememberedValue()
         if (rememberedState == Composer.Empty) {
            rememberedState = mutableStateOf(ToggleableState.Indeterminate)
            composer.updateRememberedValue(rememberedState)
         }

         val triState = rememberedState as MutableState<ToggleableState>
         // Read during composition so that writes made by the click handler trigger a
         // recomposition with the new value.
         val currentState: ToggleableState = `lambda_1804329752$lambda$0$1`(triState)
         var onClick = composer.rememberedValue()
         if (onClick == Composer.Empty) {
            // Remembered once. It captures triState, which never changes identity, so the same
            // handler stays valid across recompositions.
            onClick = { `lambda_1804329752$lambda$0$3$0`(triState) }
            composer.updateRememberedValue(onClick)
         }

         // Each click runs the cycle helper. Starting from Indeterminate, clicks give On, Off,
         // Indeterminate, On, repeating every three clicks.
         AppTriStateCheckbox_HYR8e34(currentState, onClick as Function0<Unit>, null, false, false, 0.0f, composer, 48, 60)
         if (isTraceInProgress()) {
            traceEventEnd()
         }
      } else {
         composer.skipToGroupEnd()
      }
   } as Function2<Composer, Int, Unit>

   /**
    * Writes the checked value straight into the state. A state from mutableStateOf compares values
    * structurally, so writing the value it already holds does not notify readers.
    */
   @JvmStatic
   public fun `lambda__979628578$lambda$0$2`(state: MutableState<Boolean>, checked: Boolean) {
      state.value = checked
   }

   /**
    * Target of the remembered onCheckedChange; it only forwards to the setter above, so changing
    * how checked values are stored means changing that setter.
    */
   @JvmStatic
   public fun `lambda__979628578$lambda$0$3$0`(state: MutableState<Boolean>, checked: Boolean) {
      `lambda__979628578$lambda$0$2`(state, checked)
   }

   /**
    * This handler and the next three serve the fixed Boolean row; each ignores checked, so those
    * checkboxes keep the constants passed at their call sites.
    */
   @JvmStatic
   public fun `lambda_191167189$lambda$0$0$0$0`(checked: Boolean) {
   }

   @JvmStatic
   public fun `lambda_191167189$lambda$0$0$1$0`(checked: Boolean) {
   }

   @JvmStatic
   public fun `lambda_191167189$lambda$0$0$2$0`(checked: Boolean) {
   }

   @JvmStatic
   public fun `lambda_191167189$lambda$0$0$3$0`(checked: Boolean) {
   }

   /**
    * Empty click handler for the tri-state row. All six handlers with this prefix, including those
    * placed further down, do nothing.
    */
   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$0$0`() {
   }

   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$1$0`() {
   }

   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$2$0`() {
   }

   /**
    * Returns the current tri-state value. Called during composition, where the read subscribes the
    * lambda, and inside the cycle helper, where it fetches the value to advance.
    */
   @JvmStatic
   public fun `lambda_1804329752$lambda$0$1`(state: MutableState<ToggleableState>): ToggleableState {
      return state.value
   }

   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$3$0`() {
   }

   /**
    * Read side of the Boolean state. It returns the last value written by the setter, or false
    * before any write.
    */
   @JvmStatic
   public fun `lambda__979628578$lambda$0$1`(state: MutableState<Boolean>): Boolean {
      return state.value
   }

   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$4$0`() {
   }

   @JvmStatic
   public fun `lambda__1596702633$lambda$0$0$5$0`() {
   }

   // Cycles On -> Off -> Indeterminate -> On
   @JvmStatic
   public fun `lambda_1804329752$lambda$0$3$0`(state: MutableState<ToggleableState>) {
      // The next state is computed from the value read at click time rather than the value seen at
      // composition, so consecutive clicks each advance one step from the latest value.
      val currentState: ToggleableState = `lambda_1804329752$lambda$0$1`(state)
      // Exhaustive over the three enum entries with no else branch. For example, Off yields
      // Indeterminate, which the next click turns into On.
      val nextState: ToggleableState = when (currentState) {
         ToggleableState.On -> ToggleableState.Off
         ToggleableState.Off -> ToggleableState.Indeterminate
         ToggleableState.Indeterminate -> ToggleableState.On
      }
      `lambda_1804329752$lambda$0$2`(state, nextState)
   }

   /**
    * Single write point for the tri-state value. The write invalidates composition that read it,
    * so the interactive checkbox recomposes with the new state.
    */
   @JvmStatic
   public fun `lambda_1804329752$lambda$0$2`(state: MutableState<ToggleableState>, newState: ToggleableState) {
      state.value = newState
   }

   /**
    * Each getter returns its field as currently set. Because the fields are public vars,
    * reassigning one changes what later getter calls return.
    */
   public fun `getLambda$_1596702633$6a2dc9c9aec89c99_storybook_release`(): Function2<Composer, Int, Unit> {
      return `_lambda$_1596702633`
   }

   public fun `getLambda$_702767722$6a2dc9c9aec89c99_storybook_release`(): Function2<Composer, Int, Unit> {
      return `_lambda$_702767722`
   }

   public fun `getLambda$_979628578$6a2dc9c9aec89c99_storybook_release`(): Function2<Composer, Int, Unit> {
      return `_lambda$_979628578`
   }

   /**
    * Returns the interactive tri-state lambda. Like the other getters it creates nothing; the
    * instance comes from the field initialiser.
    */
   public fun `getLambda$1804329752$6a2dc9c9aec89c99_storybook_release`(): Function2<Composer, Int, Unit> {
      return `lambda$1804329752`
   }

   public fun `getLambda$191167189$6a2dc9c9aec89c99_storybook_release`(): Function2<Composer, Int, Unit> {
      return `lambda$191167189`
   }
}
