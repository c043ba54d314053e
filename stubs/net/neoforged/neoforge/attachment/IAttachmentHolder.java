// Stand-in for NeoForge.
package net.neoforged.neoforge.attachment;

import java.util.Map;

public interface IAttachmentHolder {
    Map<AttachmentType<?>, Object> attachments();

    default boolean hasData(AttachmentType<?> type) { return attachments().containsKey(type); }
    default <T> T getExistingDataOrNull(AttachmentType<T> type) { return (T) attachments().get(type); }

    default <T> T setData(AttachmentType<T> type, T value) { return (T) attachments().put(type, value); }
    default <T> T removeData(AttachmentType<T> type) { return (T) attachments().remove(type); }
}
