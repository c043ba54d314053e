/*
 * Gives each creative tab key its own event, created on first request. When NeoForge's
 * tab-building event fires, the code runs that tab's listeners with an Output that wraps the
 * event. Output adds stacks that show in both the tab and search, and insertAfter chains items so
 * they follow the anchor in argument order.
 */
package com.renretra.lapiskeep.port;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

public final class CreativeModeTabEvents {
    public record Output(BuildCreativeModeTabContentsEvent event) {
        private static final CreativeModeTab.TabVisibility BOTH = CreativeModeTab.TabVisibility.PARENT_AND_SEARCH_TABS;

        public void insertAfter(ItemLike anchor, ItemLike... items) {
            ItemStack after = new ItemStack(anchor);
            for (ItemLike item : items) {
                ItemStack stack = new ItemStack(item);
                event.insertAfter(after, stack, BOTH);
                // Moving the anchor to the stack just inserted keeps argument order. For example,
                // with B and C after A this gives A, B, C; inserting each one after A would give
                // A, C, B.
                after = stack;
            }
        }

        public void accept(ItemLike item) {
            event.accept(new ItemStack(item), BOTH);
        }

        public void accept(ItemStack stack) {
            event.accept(stack, BOTH);
        }

        public CreativeModeTab.ItemDisplayParameters getContext() {
            return event.getParameters();
        }
    }

    public interface ModifyOutput {
        void modifyOutput(Output output);
    }

    private static final Map<ResourceKey<CreativeModeTab>, Event<ModifyOutput>> EVENTS = new HashMap<>();

    /** Fabric's {@code MODIFY_OUTPUT_EVENT} per tab, built from the NeoForge tab-building hook. */
    public static Event<ModifyOutput> modifyOutputEvent(ResourceKey<CreativeModeTab> tab) {
        return EVENTS.computeIfAbsent(tab, k -> new Event<>());
    }

    static void build(BuildCreativeModeTabContentsEvent e) {
        // A tab that no listener asked for has no entry, so get returns null and nothing runs.
        // Each listener gets a fresh Output around the same event.
        Event<ModifyOutput> event = EVENTS.get(e.getTabKey());
        if (event != null) event.all().forEach(l -> l.modifyOutput(new Output(e)));
    }
}
