// Stand-in for the missing printing SDK: what a submission queue can do (capabilities, setting traits).
package com.syveno.publisher.client.data.server;

import com.syveno.lombok.business.capabilities.CapabilitiesManager;
import com.syveno.publisher.client.data.resources.FoldProgramCatalogue;
import com.syveno.publisher.client.data.setting.Setting;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class QueueCapabilities {

    private final CapabilitiesManager capabilitiesManager;
    private final FoldProgramCatalogue foldProgramCatalogue;
    private final Map<Class<?>, Traits> settingTraits = new ConcurrentHashMap<>();

    public QueueCapabilities(CapabilitiesManager capabilitiesManager, FoldProgramCatalogue foldProgramCatalogue) {
        this.capabilitiesManager = capabilitiesManager;
        this.foldProgramCatalogue = foldProgramCatalogue;
    }

    public CapabilitiesManager getCapabilitiesManager() {
        return capabilitiesManager;
    }

    public FoldProgramCatalogue getFoldProgramCatalogue() {
        return foldProgramCatalogue;
    }

    /** Records the traits this queue gives a setting class (arguments as for Setting.create). */
    public void defineSetting(Class<?> settingClass, Collection<?> supportedValues, Object defaultValue,
                              Object minimumValue, Object maximumValue, Map<?, String> valueNames) {
        settingTraits.put(settingClass, new Traits(supportedValues, defaultValue, minimumValue, maximumValue, valueNames));
    }

    /**
     * A setting of this class with the queue's traits, valued at their default. A setting the
     * queue defines no traits for comes back unsupported (no values, undefined value).
     */
    public <T> T createSetting(Class<T> settingClass) {
        Traits traits = settingTraits.getOrDefault(settingClass,
                new Traits(List.of(), null, null, null, Collections.emptyMap()));
        return Setting.create(settingClass, traits.supportedValues(), traits.defaultValue(), traits.minimumValue(),
                traits.maximumValue(), traits.valueNames());
    }

    private record Traits(Collection<?> supportedValues, Object defaultValue, Object minimumValue,
                          Object maximumValue, Map<?, String> valueNames) {
    }
}
