// Stand-in for the game.
package net.minecraft.world.level.block.entity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.attachment.*;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class BlockEntity implements IAttachmentHolder {
    protected Level level;
    private final BlockPos worldPosition;
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();

    public BlockEntity(BlockPos pos) { worldPosition = pos; }
    public BlockPos getBlockPos() { return worldPosition; }
    public void setLevel(Level level) { this.level = level; }
    public void setChanged() {}
    public void preRemoveSideEffects(BlockPos pos, BlockState state) {}

    @Override
    public Map<AttachmentType<?>, Object> attachments() { return attachments; }

    public Map<String, Object> saveWithoutMetadata() {
        Map<String, Object> tag = new HashMap<>();
        NeoForgeRegistries.ATTACHMENT_TYPES.entries.forEach((id, type) -> {
            Map<String, Object> data = type.write(this);
            if (data != null) tag.put(id.toString(), data);
        });
        return tag;
    }

    public void loadWithComponents(Map<String, Object> tag) {
        NeoForgeRegistries.ATTACHMENT_TYPES.entries.forEach((id, type) -> {
            if (tag.get(id.toString()) instanceof Map<?, ?> data) type.read(this, (Map<String, Object>) data);
        });
    }
}
