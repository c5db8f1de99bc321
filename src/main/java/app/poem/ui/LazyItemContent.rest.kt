package app.poem.ui

import ac.PoemTiles
import platformcompat.PoemCards
import androidx.compose.foundation.lazy.LazyItemScope
import bf.BoundCallback
import kotlin.jvm.internal.Lambda
import app.poetry.ui3.EntryCards
import app.poetry.ui3.PoemRows
import app.poetry.model.ListEntry
import app.poetry.model.PoemItem
import q9.NoOpActions
import r0.ComposerHandle
import r0.ComposerSlots
import z6.GroupSteps

/**
 * Item content for lazy lists; kind picks the row type and the cast applied to items[index].
 */
// Kinds 0 to 2 and the rest of LazyItemContent, moved out of LazyItemContent.kt: no built job reaches them yet.
internal class LazyItemContentRest(val kind: Int, val items: List<*>, val onClick: (Any?) -> Any?) :
    Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * Every branch casts items[index] unchecked, so an item of the wrong type for the kind throws
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = when (kind) {
        // 3 (the read-history row) stands in LazyItemContent.kt.
        2 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as ComposerHandle
            val flags = (p4 as Number).toInt()
            // The bits 6 of flags say whether the scope's change is already known; if not, 4 marks
            // it changed and 2 unchanged.
            var dirty = if ((flags and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or flags else flags
            // Bits 0x30 do the same for the index, with 32 for changed and 16 for unchanged.
            if ((flags and 0x30) == 0) dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            // Skips only when the bit of value 1 is clear and bits 2, 16 and 128 are set; with
            // flags 128 and nothing changed, dirty is 146.
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val plan = items[index] as PoemItem
                composer.startReplaceGroup(388871380)
                // The group keys are fixed per kind; changing one makes the composer treat the
                // content as new and forget what it remembered.
                composer.startReplaceGroup(1120923886)
                val callback = onClick
                // Instance comparison is used for the item here, so a new item object always
                // rebuilds the click handler.
                val changed = composer.changed(callback) or composer.changedInstance(plan)
                var invoker = composer.rememberedValue()
                // EMPTY marks a slot with nothing stored yet, so the first composition always
                // builds the invoker.
                if (changed || invoker === ComposerSlots.EMPTY) {
                    invoker = ActionInvoker(callback, plan, 2)
                    composer.updateRememberedValue(invoker)
                }
                val onItemClick = invoker as () -> Any?
                composer.endGroup(false)
                PoemRows.poemRow(plan, null, null, onItemClick, composer, 0, 30)
                // Closes the outer group; each of the two starts above needs exactly one end.
                composer.endGroup(false)
            }
            Unit
        }

        1 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as ComposerHandle
            val flags = (p4 as Number).toInt()
            var dirty = if ((flags and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val item = items[index] as PoemItem
                composer.startReplaceGroup(366253891)
                composer.startReplaceGroup(-1650752260)
                val callback = onClick
                val changed = composer.changed(callback) or composer.changedInstance(item)
                var invoker = composer.rememberedValue()
                if (changed || invoker === ComposerSlots.EMPTY) {
                    invoker = ActionInvoker(callback, item, 1)
                    composer.updateRememberedValue(invoker)
                }
                val onItemClick = invoker as () -> Any?
                composer.endGroup(false)
                PoemTiles.poemTile(item, onItemClick, composer, 0)
                composer.endGroup(false)
            }
            Unit
        }

        0 -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as ComposerHandle
            val flags = (p4 as Number).toInt()
            var dirty = if ((flags and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                val analysis = items[index] as PoemItem
                composer.startReplaceGroup(-587458132)
                composer.startReplaceGroup(1505071351)
                val callback = onClick
                val changed = composer.changed(callback) or composer.changedInstance(analysis)
                var invoker = composer.rememberedValue()
                if (changed || invoker === ComposerSlots.EMPTY) {
                    invoker = ActionInvoker(callback, analysis, 0)
                    composer.updateRememberedValue(invoker)
                }
                val onItemClick = invoker as () -> Any?
                composer.endGroup(false)
                PoemCards.poemCard(analysis, onItemClick, composer, 0)
                composer.endGroup(false)
            }
            Unit
        }

        else -> {
            val itemScope = p1 as LazyItemScope
            val index = (p2 as Number).toInt()
            val composer = p3 as ComposerHandle
            val flags = (p4 as Number).toInt()
            var dirty = if ((flags and 6) == 0) (if (composer.changed(itemScope)) 4 else 2) or flags else flags
            if ((flags and 0x30) == 0) dirty = dirty or (if (composer.changedInt(index)) 32 else 16)
            if ((dirty and 0x93) == 146 && composer.isSkipping()) {
                composer.skipToGroupEnd()
            } else {
                // Every kind but 0, 1 and 2 lands here, so those lists must hold ListEntry items.
                val student = items[index] as ListEntry
                composer.startReplaceGroup(1171439556)
                composer.startReplaceGroup(-1763322905)
                val callback = onClick
                val changed = composer.changed(callback) or composer.changedInstance(student)
                var invoker = composer.rememberedValue()
                val empty = ComposerSlots.EMPTY
                if (changed || invoker === empty) {
                    invoker = BoundCallback(callback, 18, student)
                    composer.updateRememberedValue(invoker)
                }
                val onEntryClick = invoker as () -> Any?
                var firstValue = GroupSteps.nextRemembered(-1763320591, composer, false)
                // Each no-op action is stored once on first composition and read back after that;
                // it is never compared or rebuilt.
                if (firstValue === empty) {
                    firstValue = NoOpActions.first
                    composer.updateRememberedValue(firstValue)
                }
                val firstAction = firstValue as () -> Any?
                var secondValue = GroupSteps.nextRemembered(-1763319151, composer, false)
                if (secondValue === empty) {
                    secondValue = NoOpActions.second
                    composer.updateRememberedValue(secondValue)
                }
                val secondAction = secondValue as () -> Any?
                var thirdValue = GroupSteps.nextRemembered(-1763317583, composer, false)
                if (thirdValue === empty) {
                    thirdValue = NoOpActions.third
                    composer.updateRememberedValue(thirdValue)
                }
                val thirdAction = thirdValue as () -> Any?
                composer.endGroup(false)
                // 28032 is the change mask passed with the stable arguments.
                EntryCards.entryCard(student, onEntryClick, firstAction, secondAction, thirdAction, null, composer, 28032)
                composer.endGroup(false)
            }
            Unit
        }
    }
}
