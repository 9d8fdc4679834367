/*
 * Records which contradiction types were found for each composed document and for each template,
 * and notifies listeners through the inherited changeSupport whenever entries are added or
 * cleared. Document entries keep insertion order, and after each non-null document is added a
 * parallel list of that document's positions in the job's composition queue is rebuilt, so
 * getDocumentIndexes lines up element by element with getDocumentsWithContradictions. Template
 * entries are kept in a separate map, and getTemplateInContradiction treats the first inserted
 * template as the current one. clear empties all three collections and fires the cleared event.
 */
package com.obdeza.ops.omens.logic;

import com.obdeza.ops.omens.AbstractObservableModel;
import com.obdeza.ops.omens.model.type.ContradictionType;
import com.syveno.publisher.client.data.composition.ComposedDocument;
import com.syveno.publisher.client.data.composition.ComposedJob;
import com.syveno.publisher.client.data.template.Template;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Model that maintains what document has what undefined resource contradictions
 */
public class UndefinedResourcesModel extends AbstractObservableModel {

    /**
     * Putting a document that is already present replaces its list but keeps its original position
     * in iteration order; a null key is accepted.
     */
    private Map<ComposedDocument, List<ContradictionType>> contradictionsPerDocument = new LinkedHashMap<>();
    /**
     * Holds one queue position per key of contradictionsPerDocument, in the same order; it is only
     * replaced wholesale by fillDocumentIndexList.
     */
    private List<Integer> documentIndexList = new ArrayList<>();
    private Map<Template, List<ContradictionType>> templateContradictions = new LinkedHashMap<>();
    public static final String UNDEFINED_RESOURCE_CONTRADICTIONS_ADDED = "UndefinedResourceContradictionsAdded";
    public static final String UNDEFINED_RESOURCE_CONTRADICTIONS_CLEARED =
            "UndefinedResourceContradictionsCleared";
    /**
     * Stored for callers only; nothing in this class reads it.
     */
    private String lastActionTag = "";

    public void addDocumentContradiction(
            final ComposedJob composedJob,
            final ComposedDocument composedDocument,
            List<ContradictionType> contradictions)
    {
        // The put comes before the rebuild so the new document gets an index; for a null document
        // the index list keeps its previous contents.
        contradictionsPerDocument.put(composedDocument, contradictions);
        if(composedDocument != null) {
            fillDocumentIndexList(composedJob);
        }
        // With a null old value PropertyChangeSupport fires on every call, even when the same list
        // is added again.
        changeSupport.firePropertyChange(UNDEFINED_RESOURCE_CONTRADICTIONS_ADDED, null, contradictions);
    }

    public int getNumberOfContradictions() {
        // Counts documents, not individual contradiction types, and leaves template entries out.
        return contradictionsPerDocument.size();
    }

    /**
     * Rebuilds the list with one queue index per document currently in the map, in map order;
     * indexOf gives -1 for a document not in the job's queue.
     */
    private void fillDocumentIndexList(final ComposedJob composedJob) {
        // indexOf compares with equals; for example, queue [A, B, C] and map keys [C, A] give [2,
        // 0].
        List<ComposedDocument> docList = composedJob.getCompositionQueue().documentList();
        documentIndexList.clear();
        for(ComposedDocument doc : contradictionsPerDocument.keySet()) {
            documentIndexList.add(docList.indexOf(doc));
        }
    }

    public int[] getDocumentIndexes() {
        // Unboxes into a fresh array, so callers can change it without touching the model.
        int[] indexes = new int[documentIndexList.size()];
        int counter = 0;
        for(Integer ind : documentIndexList) {
            indexes[counter ++] = ind;
        }
        return indexes;
    }

    public Set<ComposedDocument> getDocumentsWithContradictions() {
        // This is the live key view, so it reflects later additions and clear.
        return contradictionsPerDocument.keySet();
    }

    public List<ContradictionType> getContradictionsOnDocument(ComposedDocument doc) {
        // Gives null for a document that has no entry.
        return contradictionsPerDocument.get(doc);
    }

    public String getLastActionTag() {
        return lastActionTag;
    }

    public void setLastActionTag(final String tag) {
        this.lastActionTag = tag;
    }

    public void clear() {
        contradictionsPerDocument.clear();
        templateContradictions.clear();
        documentIndexList.clear();
        // Both values null, so the event is fired on every call.
        changeSupport.firePropertyChange(UNDEFINED_RESOURCE_CONTRADICTIONS_CLEARED, null, null);
    }

    public boolean isEmpty() {
        // Only true when neither documents nor templates have entries.
        return contradictionsPerDocument.isEmpty() && templateContradictions.isEmpty();
    }

    public boolean hasErrorsOnDocuments() {
        return !contradictionsPerDocument.isEmpty();
    }

    // ========================================= Template related ==========================================================

    public boolean hasErrorsInTemplate() {
        return !templateContradictions.isEmpty();
    }

    public void addTemplateContradiction(Template template, List<ContradictionType> contradictions) {
        templateContradictions.put(template, contradictions);
        // Uses the same event name as document additions, so listeners cannot tell the two apart
        // by name.
        changeSupport.firePropertyChange(UNDEFINED_RESOURCE_CONTRADICTIONS_ADDED, null, contradictions);
    }

    public List<ContradictionType> getTemplateContradictions(Template template) {
        return templateContradictions.get(template);
    }

    public List<ContradictionType> getTemplateContradictions() {
        // Reads the first inserted template's list; null when no template has been added.
        return templateContradictions.get(getTemplateInContradiction());
    }


    public boolean hasContradictionsOnTemplate(Template template) {
        return templateContradictions.containsKey(template);
    }

    public Template getTemplateInContradiction() {
        Template template = null;
        if(!templateContradictions.isEmpty()) {
            // The first key in insertion order, not the most recent one.
            template = templateContradictions.keySet().iterator().next();
        }
        return template;
    }
}
