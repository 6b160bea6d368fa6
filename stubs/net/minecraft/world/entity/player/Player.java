// Stand-in for Minecraft's player: attributes, status effects, data attachments and chat.
package net.minecraft.world.entity.player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.neoforged.neoforge.attachment.AttachmentType;

public class Player {

    private final UUID uuid;
    private final RandomSource random = RandomSource.create();
    private final Map<Holder<Attribute>, AttributeInstance> attributes = new LinkedHashMap<>();
    private final Map<Holder<MobEffect>, MobEffectInstance> effects = new LinkedHashMap<>();
    private final Map<AttachmentType<?>, Object> attachments = new LinkedHashMap<>();
    private boolean sleeping;

    public Player(UUID uuid) {
        this.uuid = uuid;
        Attributes.ALL.forEach(a -> attributes.put(a, new AttributeInstance(a)));
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public AttributeInstance getAttribute(Holder<Attribute> attribute) {
        return attributes.get(attribute);
    }

    public Collection<AttributeInstance> getAttributes() {
        return attributes.values();
    }

    /** Adds the effect, replacing one of the same type. */
    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any same-type effect outright, unlike Minecraft, which merges them and keeps
        // the stronger or longer one.
        effects.put(effect.effect(), effect);
        return true;
    }

    public boolean removeEffect(Holder<MobEffect> effect) {
        return effects.remove(effect) != null;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return effects.values();
    }

    /** The stored value, or the type's default, which is then stored. */
    @SuppressWarnings("unchecked")
    public <T> T getData(AttachmentType<T> type) {
        return (T) attachments.computeIfAbsent(type, t -> type.defaultValue().get());
    }

    public <T> void setData(AttachmentType<T> type, T value) {
        attachments.put(type, value);
    }

    /** Every attachment this player holds, for the host to copy or save. */
    public Map<AttachmentType<?>, Object> getAttachments() {
        return attachments;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void startSleeping() {
        sleeping = true;
    }

    public void stopSleeping() {
        sleeping = false;
    }

    /**
     * Only prints to standard output; Minecraft sends the message to the player's client.
     */
    public void sendSystemMessage(Component message) {
        System.out.println("chat: " + message.getString());
    }
}
