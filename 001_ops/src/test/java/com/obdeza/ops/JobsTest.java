/*
 * Reads and patches the current job of a demo printer through the jobs endpoint and checks the
 * accounting settings, value checks and stored values that the printer description asks for. Every
 * test first calls currentJob, which sets a job owner, connects the printer in demo mode and reads
 * the id of its current job; later requests name that job by id. Job patches each carry one kind
 * of change, marked for job-spec changes by jobProductionType, and the final GET checks all of
 * them together. Accounting values are posted as id and value pairs and answered per field with
 * OK, REQUIRED_FIELD or INVALID_FIELD; stored values are written through the service directly.
 */
package com.obdeza.ops;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.patch;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.obdeza.ops.model.accounting.AccountingUserUpdate;
import com.obdeza.ops.service.AccountingService;
import java.util.List;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.ResultActions;

/**
 * The current job of a connected demo printer (read and update through its job specification) and
 * the accounting the simulated PlotWave 750 asks for (the other demo printers ask for none).
 */
class JobsTest extends ServiceTest {
    /**
     * Both templates expand with the printer name first and the job id second.
     */
    private static final String JOBS = "/ops/printers/{printer}/jobs";
    private static final String JOB = JOBS + "/{job}";

    /**
     * Called directly to store accounting values as a submission would.
     */
    @Autowired
    private AccountingService accountingService;

    @Test
    void whatAPatchSetsOnTheCurrentJobReadsBack() throws Exception {
        // Each patch changes one thing and must answer 200; later patches must not undo earlier
        // ones, which the single GET at the end checks.
        String job = currentJob("PlotWave 550");
        patchJob("PlotWave 550", job, "{\"name\":\"Site plan\",\"jobCopies\":3}");
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"COLLATE\",\"collate\":false}}");
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"PAGE_ORDER\",\"pageOrder\":true}}");
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"DESTINATION\",\"destination\":{\"smartInbox\":{\"selectedValue\":\"Site office\"}}}}");
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"DESTINATION\",\"destination\":{\"directPrintValue\":true}}}");
        // the panel sends the password switch along, here off: direct print stays on
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"DESTINATION\",\"destination\":{\"directPrintValue\":true,"
                + "\"passwordPrint\":{\"passwordPrintState\":false}}}}");
        // The banner settings name the media type by id only; the read-back gives its display
        // name.
        patchJob("PlotWave 550", job, "{\"jobSpec\":{\"jobProductionType\":\"BANNER\",\"bannerTileSettingsDTO\":{\"bannerBySet\":true,"
                + "\"orientation\":\"Landscape\",\"alignment\":\"Center\",\"notes\":\"Site\",\"mediaType\":{\"id\":\"recycled-paper\"}}}}");
        // maxJobCopies 99 is the limit the job reports; it is not set by any of the patches.
        mvc.perform(get(JOB, "PlotWave 550", job))
                .andExpect(jsonPath("$.name").value("Site plan"))
                .andExpect(jsonPath("$.jobCopies").value(3))
                .andExpect(jsonPath("$.maxJobCopies").value(99))
                .andExpect(jsonPath("$.jobSpec.collate").value(false))
                .andExpect(jsonPath("$.jobSpec.pageOrder").value(true))
                .andExpect(jsonPath("$.jobSpec.destination.smartInbox.selectedValue").value("Site office"))
                .andExpect(jsonPath("$.jobSpec.destination.directPrintValue").value(true))
                .andExpect(jsonPath("$.jobSpec.bannerTileSettingsDTO.bannerBySet").value(true))
                .andExpect(jsonPath("$.jobSpec.bannerTileSettingsDTO.orientation").value("Landscape"))
                .andExpect(jsonPath("$.jobSpec.bannerTileSettingsDTO.mediaType.name").value("Recycled paper"));
    }

    @Test
    void anotherJobIdIsNotFound() throws Exception {
        currentJob("PlotWave 550");
        // Any id other than the current job's is unknown: both read and patch answer 404.
        String other = "00000000-0000-0000-0000-000000000001";
        mvc.perform(get(JOB, "PlotWave 550", other)).andExpect(status().isNotFound());
        mvc.perform(patch(JOB, "PlotWave 550", other).contentType(MediaType.APPLICATION_JSON).content("{\"jobCopies\":2}"))
                .andExpect(status().isNotFound());
    }

    @Test
    void theAccountingConfigurationComesFromThePrinterDescription() throws Exception {
        currentJob("PlotWave 750");
        // The settings are matched in any order by id, but the later checks index fixed positions:
        // field 1 is required and lists Tunnel as its second value, and field 2 depends on field 1
        // and offers survey under the value P200.
        mvc.perform(get(JOBS + "/accounting", "PlotWave 750"))
                .andExpect(jsonPath("$.settings[*].id").value(containsInAnyOrder("user", "project", "phase", "costCentre")))
                .andExpect(jsonPath("$.settings[1].required").value(true))
                .andExpect(jsonPath("$.settings[1].possibleValues[1].caption").value("Tunnel"))
                .andExpect(jsonPath("$.settings[2].dependsField.values.P200[0].id").value("survey"));
        currentJob("plotWAVE T75");
        // The third demo printer's description asks for no accounting, so the settings list is
        // empty.
        mvc.perform(get(JOBS + "/accounting", "plotWAVE T75")).andExpect(jsonPath("$.settings.length()").value(0));
    }

    @Test
    void accountingValuesAreCheckedAndTheKeptOnesStoredPerPrinter() throws Exception {
        currentJob("PlotWave 750");
        // All four values come from the lists, so every field answers OK; this call checks only
        // and stores nothing.
        accounting("PlotWave 750", "user", "ann", "project", "P100", "phase", "build", "costCentre", "42")
                .andExpect(jsonPath("$[*].error").value(containsInAnyOrder("OK", "OK", "OK", "OK")));
        // as a submission does with the values sent with it: only the kept ones are stored
        accountingService.saveFieldsValues("PlotWave 750", List.of(update("user", "bob"), update("project", "P200"), update("costCentre", "7")));
        accountingService.saveFieldsValues("PlotWave 750", List.of(update("user", "ann"), update("project", "P100"), update("costCentre", "42")));
        mvc.perform(get(JOBS + "/accountingUpdates", "PlotWave 750"))
                .andExpect(jsonPath("$[*].id").value(containsInAnyOrder("user", "project")))
                .andExpect(jsonPath("$[?(@.id == 'user')].value").value("ann"));
        // Stored values are per printer, so the first printer, which has no accounting, reads an
        // empty list.
        mvc.perform(get(JOBS + "/accountingUpdates", "PlotWave 550")).andExpect(jsonPath("$.length()").value(0));
    }

    @Test
    void aValueOutsideTheListAndAMissingMandatoryValueAreReported() throws Exception {
        currentJob("PlotWave 750");
        // The empty mandatory user gives REQUIRED_FIELD, and values outside their lists, including
        // x for costCentre, give INVALID_FIELD.
        accounting("PlotWave 750", "user", "", "project", "P999", "phase", "design", "costCentre", "x")
                .andExpect(jsonPath("$[?(@.id == 'user')].error").value("REQUIRED_FIELD"))
                .andExpect(jsonPath("$[?(@.id == 'project')].error").value("INVALID_FIELD"))
                .andExpect(jsonPath("$[?(@.id == 'phase')].error").value("INVALID_FIELD"))
                .andExpect(jsonPath("$[?(@.id == 'costCentre')].error").value("INVALID_FIELD"));
        // a value of the dependent list that the parent's value does not allow
        accounting("PlotWave 750", "user", "ann", "project", "P200", "phase", "design")
                .andExpect(jsonPath("$[?(@.id == 'project')].error").value("OK"))
                .andExpect(jsonPath("$[?(@.id == 'phase')].error").value("INVALID_FIELD"));
    }

    /**
     * In demo mode, with a job owner (main names the program's user; the job's inbox defaults to it),
     * connects the printer (the second connect answers once the first is done) and gives its
     * current job's id.
     */
    private String currentJob(String printer) throws Exception {
        // The owner is set through the preferences before connecting.
        preference("/ops/printers/preferences", "jobOwner", "ann");
        connect(true, printer);
        String job = mvc.perform(get(JOBS, printer)).andReturn().getResponse().getContentAsString();
        // The jobs list answer is read for its jobID field, which names the current job in the
        // later requests.
        return mapper.readTree(job).get("jobID").asText();
    }

    private void patchJob(String printer, String job, String body) throws Exception {
        // Every job patch in these tests must answer 200; a refused patch fails the test at once.
        mvc.perform(patch(JOB, printer, job).contentType(MediaType.APPLICATION_JSON).content(body)).andExpect(status().isOk());
    }

    /** Posts id, value pairs to accountingUpdates. */
    private ResultActions accounting(String printer, String... idsAndValues) throws Exception {
        ObjectNode body = mapper.createObjectNode();
        // Arguments are read in pairs, id then value; an odd count runs past the end of the array.
        for (int i = 0; i < idsAndValues.length; i += 2) {
            // withArray creates updatesList on the first pass and returns the same array after, so
            // all pairs land in one list in the order given.
            body.withArray("updatesList").addObject().put("id", idsAndValues[i]).put("value", idsAndValues[i + 1]);
        }
        return mvc.perform(post(JOBS + "/accountingUpdates", printer).contentType(MediaType.APPLICATION_JSON).content(body.toString()));
    }

    private static AccountingUserUpdate update(String id, String value) {
        AccountingUserUpdate update = new AccountingUserUpdate();
        update.setId(id);
        update.setValue(value);
        return update;
    }
}
