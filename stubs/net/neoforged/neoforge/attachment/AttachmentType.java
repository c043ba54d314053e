// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;

import java.util.Map;
import java.util.function.Supplier;

import com.mojang.serialization.MapCodec;

public final class AttachmentType<T> {
    private MapCodec<T> serializer;
    private boolean copyOnDeath;

    public static <T> Builder<T> builder(Supplier<T> defaultValue) { return new Builder<>(); }
    public boolean copyOnDeath() { return copyOnDeath; }

    public Map<String, Object> write(IAttachmentHolder holder) {
        T value = holder.getExistingDataOrNull(this);
        return serializer == null || value == null ? null : serializer.encode(value);
    }

    public void read(IAttachmentHolder holder, Map<String, Object> data) { holder.setData(this, serializer.decode(data)); }

    public static final class Builder<T> {
        private final AttachmentType<T> type = new AttachmentType<>();

        public Builder<T> serialize(MapCodec<T> codec) { type.serializer = codec; return this; }
        public Builder<T> copyOnDeath() { type.copyOnDeath = true; return this; }

        public AttachmentType<T> build() { return type; }
    }
}
