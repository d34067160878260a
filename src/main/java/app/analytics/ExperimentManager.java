package app.analytics;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import w4.AnalyticsSdk;

/**
 * Keeps the experiments of a user in sync with the conditional user properties stored by the
 * analytics service. When a new experiment is added to a full set, the oldest entries are
 * cleared first.
 */
public class ExperimentManager {

    // A reference to the service used to interact with Analytics APIs.
    private final AnalyticsSdk analytics;

    // The origin the experiments are stored under.
    private final String appId;

    // caches the max number of allowed entries
    private Integer limit;

    /**
     * Creates a manager backed by the given analytics service.
     * @param context The context.
     * @param analytics The analytics service that stores the experiments.
     * @param appId The origin the experiments are stored under.
     */
    public ExperimentManager(Context context,
                             AnalyticsSdk analytics,
                             String appId){
        this.analytics = analytics;
        this.appId = appId;
        // The limit is fetched lazily on first use by getLimit, so construction makes no call to
        // the analytics service.
        this.limit = null;
    }

    /**
     * Clears all experiments.
     * @throws AnalyticsException if the analytics SDK is not available.
     */
    public void clear() throws AnalyticsException {
        // Checked before any load so a missing service fails with AnalyticsException rather than a
        // NullPointerException.
        checkAvailable();
        clearEntries(loadEntries());
    }

    /**
     * Replaces the stored experiments with {@code replacementExperiments}.
     * @param replacementExperiments The experiments to set.
     * @throws AnalyticsException if the analytics SDK is not available.
     */
    public void replaceExperiments(List<Map<String, String>> replacementExperiments) throws AnalyticsException {
        checkAvailable();
        if (replacementExperiments == null){
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        // Every map is converted before anything is cleared or stored, so a map that fails
        // Experiment.fromMap leaves the stored set untouched.
        syncExperiments(toExperiments(replacementExperiments));
    }

    /**
     * Sets the list of {@code experiments}.
     * When the set is full, the oldest entries are cleared first.
     *
     * @param experiments The experiments to set.
     */
    private void applyWithLimit(List<Experiment> experiments){

        // Keep the entries in a queue so that the oldest ones can be cleared first when the set is full.
        Deque<AnalyticsSdk.ConditionalUserProperty> entryQueue = new ArrayDeque<>(loadEntries());

        // Read once per call; the queue below is trimmed against this value before each insertion.
        int capacity = getLimit();

        // The queue starts with the stored entries in the order loadEntries returns them, so the
        // front is treated as oldest. For a limit of 3 with entries A, B, C stored, adding D
        // clears A first, then stores D.
        for (Experiment experiment : experiments) {

            // Clear earlier inserted entries if full
            while (entryQueue.size() >= capacity) {
                // Clear the first element.
                clearProperty(entryQueue.pollFirst().name);
            }
            // Built with appId so the new property is stored under the same origin that
            // loadEntries reads from.
            AnalyticsSdk.ConditionalUserProperty property = experiment.toConditionalUserProperty(appId);

            // Store the experiment.
            track(property);

            // Keep ordering in sync
            entryQueue.offer(property);
        }
    }

    /**
     * Converts the raw experiment maps into experiments.
     * @param rawExperiments The maps to convert.
     * @return The list of experiments.
     */
    private static List<Experiment> toExperiments(List<Map<String, String>> rawExperiments) throws AnalyticsException {
        // Order of the input list is kept, which decides which new experiments are inserted last
        // and so survive longest.
        List<Experiment> experiments = new ArrayList<>();
        for (Map<String,String> e : rawExperiments){
            experiments.add(Experiment.fromMap(e));
        }
        return experiments;
    }

    /**
     * Loads the experiments currently stored under {@code appId}.
     *
     * @return The stored entries.
     */
    private List<AnalyticsSdk.ConditionalUserProperty> loadEntries(){
        // The empty second argument passes no name filter, so every entry under appId is returned.
        return analytics.getConditionalUserProperties(appId,"");
    }

    /**
     * Returns the list of experiments that do not exist in actualExperimentIds.
     * @param experiments The full list of experiments.
     * @param actualExperimentIds The existing experiment ids to check for.
     * @return The list of experiments that are not stored yet.
     */
    private ArrayList<Experiment> filterNew(
            List<Experiment> experiments, Set<String> actualExperimentIds) {
        ArrayList<Experiment> result = new ArrayList<>();

        for (Experiment experiment : experiments){
            // Matched by id against stored property names, so an experiment already stored is
            // neither re-stored nor refreshed.
            if (!actualExperimentIds.contains(experiment.getId())){
                result.add(experiment);
            }
        }
        return result;
    }

    /**
     * Returns the list of entries where the property name is not in requestedExperimentIds.
     * @param entries The entries to filter through.
     * @param requestedExperimentIds A set of requested property names.
     * @return The list of entries where the property names are not in the set of requested ids.
     */
    private ArrayList<AnalyticsSdk.ConditionalUserProperty> filterUnlisted(
            List<AnalyticsSdk.ConditionalUserProperty> entries, Set<String> requestedExperimentIds) {
        ArrayList<AnalyticsSdk.ConditionalUserProperty> result = new ArrayList<>();

        for (AnalyticsSdk.ConditionalUserProperty entry : entries){
            // Matched by property name against experiment ids; entries whose name is requested are
            // left in place.
            if(!requestedExperimentIds.contains(entry.name)){
                result.add(entry);
            }
        }
        return result;
    }

    /**
     * Returns the maximum allowed size of the conditional user property set.
     * @return The max size of the set.
     */
    private int getLimit(){
        if (limit == null){
            // Cached for the life of this manager; a change in the service limit is not seen
            // afterwards.
            limit = analytics.getMaxUserProperties(appId);
        }
        return limit;
    }

    /**
     * Clears a single entry.
     * @param name The name of the entry to remove.
     */
    private void clearProperty(String name){
        // Only the name is passed; the other two arguments are null.
        analytics.clearConditionalUserProperty(name, null, null);
    }

    /**
     * Clears the list of entries.
     * @param targetedEntries the list of entries to clear.
     */
    private void clearEntries(Collection<AnalyticsSdk.ConditionalUserProperty> targetedEntries){
        for (AnalyticsSdk.ConditionalUserProperty targetedEntry : targetedEntries){
            clearProperty(targetedEntry.name);
        }
    }

    /**
     * Synchronizes the stored experiments with {@code replacedExperiments}. Entries which are
     * stored but not in the list are removed while missing entries are added.
     * @param replacedExperiments The list of experiments which should be set.
     * @throws AnalyticsException if the analytics SDK is not available.
     */
    private void syncExperiments(List<Experiment> replacedExperiments) throws AnalyticsException {
        // An empty list is handled as a full clear rather than as a diff against nothing.
        if (replacedExperiments.isEmpty()) {
            // An empty list clears all experiments.
            clear();
            return;
        }

        Set<String> remoteExperimentIds = new HashSet<>();
        for (Experiment remoteExperiment : replacedExperiments){
            remoteExperimentIds.add(remoteExperiment.getId());
        }

        // Loaded once here and used both to find entries to clear and ids already present.
        List<AnalyticsSdk.ConditionalUserProperty> actualEntries = loadEntries();

        Set<String> localExperimentIds = new HashSet<>();
        for (AnalyticsSdk.ConditionalUserProperty existingEntry : actualEntries){
           localExperimentIds.add(existingEntry.name);
        }

        // Unregister unspecified existing experiments.
        clearEntries(filterUnlisted(actualEntries, remoteExperimentIds));

        // Register missing experiments.
        applyWithLimit(filterNew(replacedExperiments, localExperimentIds));
    }

    private void checkAvailable() throws AnalyticsException {
        // analytics is final, so this check gives the same answer for the life of the object.
        if(analytics == null) {
            throw new AnalyticsException("The Analytics SDK is not available. "
                + "Please check that the Analytics SDK is included in your app dependencies.");
        }
    }

    private void track(AnalyticsSdk.ConditionalUserProperty property) {
        analytics.setConditionalUserProperty(property);
    }
}
