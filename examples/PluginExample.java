/*
 * Plays both sides of the plug-in API in one process. main builds the host's context with an
 * in-memory job manager and temp-directory paths, then asks the plug-in for its action factory and
 * reads the button's name and toolbar. It runs the action directly, as a click would, and prints
 * the job's documents. The plug-in's action keeps the context it was given and reaches the job
 * manager only through it.
 */
import com.syveno.publisher.client.extension.LauncherActionFactory;
import com.syveno.publisher.client.extension.LauncherPlugin;
import com.syveno.publisher.client.extension.LauncherPluginContext;
import com.syveno.publisher.client.extension.PluginJobManager;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.logging.Logger;
import javax.swing.AbstractAction;
import javax.swing.Action;

/** README example: a plug-in and the host's part of 005_extension's plug-in API. */
public class PluginExample {

    /** The plug-in: its button adds a document to the host's current job. */
    static class AddDocumentPlugin implements LauncherPlugin {
        public LauncherActionFactory getActionFactory(LauncherPluginContext context) {
            return new LauncherActionFactory() {
                public PluginButtonToolbar getPluginButtonToolbar() {
                    return PluginButtonToolbar.JobComposition;
                }

                public Action createButtonAction() {
                    return new AbstractAction("Add drawing") {
                        public void actionPerformed(ActionEvent e) {
                            // The path is built when the button is used, from the user data
                            // pathname. Nothing checks that the file exists; the job manager just
                            // records the string.
                            String path = context.getUserDataPathname() + "/drawing.pdf";
                            context.getLogger().info("adding " + path);
                            context.getPluginJobManager().addDocument(path);
                        }
                    };
                }
            };
        }
    }

    public static void main(String[] args) throws Exception {
        List<String> documents = new ArrayList<>();
        // The host's job keeps its documents in order in a list. getDocumentList returns a new
        // array each time, and addDocument returns what List.add returns, which for an ArrayList
        // is always true.
        PluginJobManager jobManager = new PluginJobManager() {
            public String[] getDocumentList() {
                return documents.toArray(new String[0]);
            }

            public boolean addDocument(String inputPath) {
                return documents.add(inputPath);
            }
        };
        // All four pathnames point to the temp directory, so the added document is tmp followed by
        // /drawing.pdf.
        String tmp = System.getProperty("java.io.tmpdir");
        LauncherPluginContext context = new LauncherPluginContext() {
            public PluginJobManager getPluginJobManager() { return jobManager; }
            public Logger getLogger() { return Logger.getLogger("plugin"); }
            public Locale getLocale() { return Locale.getDefault(); }
            public String getApplicationLibrariesPathname() { return tmp; }
            public String getApplicationDataPathname() { return tmp; }
            public String getTempPathname() { return tmp; }
            public String getUserDataPathname() { return tmp; }
        };

        LauncherActionFactory factory = new AddDocumentPlugin().getActionFactory(context);
        Action action = factory.createButtonAction();
        System.out.println("button '" + action.getValue(Action.NAME) + "' on toolbar " + factory.getPluginButtonToolbar());
        // Calling actionPerformed directly runs the button's action without a window. The event
        // source is the context, which the action does not read.
        action.actionPerformed(new ActionEvent(context, ActionEvent.ACTION_PERFORMED, "run"));
        System.out.println("documents in the job: " + String.join(", ", jobManager.getDocumentList()));
    }
}
