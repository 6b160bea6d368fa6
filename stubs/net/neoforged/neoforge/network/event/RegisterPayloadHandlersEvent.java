// Stand-in for NeoForge's payload registration event.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    /** Both sides of the stand-in run one build, so the version always matches. */
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar();
    }
}
