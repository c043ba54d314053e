/*
 * Adapts Fabric-style attachment calls onto NeoForge data attachments. A setup function fills a
 * Builder with a codec and a copy-on-death flag, create turns those into a NeoForge AttachmentType
 * and registers it under the given id, and the other static methods forward reads, writes and
 * removals to the holder. Reads use getExistingDataOrNull, so a read never creates a value.
 */
package com.renretra.lapiskeep.port;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.core.Registry;
import net.minecraft.resources.Identifier;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.attachment.IAttachmentHolder;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/** Persistent per-object data, Fabric's object attachments on NeoForge data attachments. */
public final class AttachmentRegistry {
    public static final class Builder<T> {
        Codec<T> codec;
        boolean copyOnDeath;

        public Builder<T> persistent(Codec<T> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<T> copyOnDeath() {
            this.copyOnDeath = true;
            return this;
        }
    }

    public static <T> AttachmentType<T> createPersistent(Identifier id, Codec<T> codec) {
        return create(id, b -> b.persistent(codec));
    }

    public static <T> AttachmentType<T> create(Identifier id,
                                               UnaryOperator<Builder<T>> setup) {
        Builder<T> b = setup.apply(new Builder<>());
        // The default supplier yields null, so values are looked up through getExistingDataOrNull
        // and getOrElse rather than through a created default.
        AttachmentType.Builder<T> neo = AttachmentType.builder(() -> null);
        // Without a codec the type is not serialized; with one, the saved value sits under a
        // "value" field.
        if (b.codec != null) neo.serialize(b.codec.fieldOf("value"));
        if (b.copyOnDeath) neo.copyOnDeath();
        return Registry.register(NeoForgeRegistries.ATTACHMENT_TYPES, id, neo.build());
    }

    public static <T> T get(IAttachmentHolder holder, AttachmentType<T> type) {
        return holder.getExistingDataOrNull(type);
    }

    /** Attached value, or {@code fallback} when none is attached. */
    public static <T> T getOrElse(IAttachmentHolder holder, AttachmentType<T> type, T fallback) {
        // A null here means nothing is attached. For example, Lapiskeep.kept reads 0 for a table
        // with nothing stashed.
        T value = holder.getExistingDataOrNull(type);
        return value != null ? value : fallback;
    }

    public static boolean has(IAttachmentHolder holder, AttachmentType<?> type) {
        return holder.hasData(type);
    }

    /** Attaches {@code value}, or detaches when it is null. */
    public static <T> T set(IAttachmentHolder holder, AttachmentType<T> type, T value) {
        // Routing null to removeData lets callers clear an attachment with the same call they use
        // to write it.
        return value == null ? holder.removeData(type) : holder.setData(type, value);
    }

    public static <T> T remove(IAttachmentHolder holder, AttachmentType<T> type) {
        return holder.removeData(type);
    }
}
