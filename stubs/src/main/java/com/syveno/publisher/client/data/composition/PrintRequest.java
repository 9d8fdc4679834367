// Stand-in for the missing printing SDK: a job handed to a printer, with its owner and accounting data.
package com.syveno.publisher.client.data.composition;

import com.syveno.lombok.business.types.User;
import com.syveno.publisher.client.data.specification.PrintSpecification;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class PrintRequest {

    private final ComposedJob job;
    private final User jobOwner;
    private volatile Map<String, String> accountingSettings = Collections.emptyMap();
    private volatile byte[] bannerPage;

    /** The owner starts as the user the application runs for (system property user.name). */
    public PrintRequest(ComposedJob job) {
        this.job = job;
        this.jobOwner = new User(System.getProperty("user.name"));
    }

    public ComposedJob getJob() {
        return job;
    }

    public User getJobOwner() {
        return jobOwner;
    }

    /** Accounting attribute id to value. */
    public Map<String, String> getAccountingSettings() {
        return accountingSettings;
    }

    public void setAccountingSettings(Map<String, String> accountingSettings) {
        this.accountingSettings = Collections.unmodifiableMap(new LinkedHashMap<>(accountingSettings));
    }

    /** The banner page printed before the job (a TIFF image), null when none. */
    public byte[] getBannerPage() {
        return bannerPage;
    }

    public void setBannerPage(byte[] bannerPage) {
        this.bannerPage = bannerPage;
    }

    /** The pages the request prints: each document's pages times its copies, times the job's sets. */
    public int getNumberOfPages() {
        int pages = 0;
        for (ComposedDocument document : job.getComposedDocuments()) {
            PrintSpecification specification = document.getPrintSpecification();
            pages += Math.max(1, document.getDocumentAttributes().getPageCount())
                    * (specification == null ? 1 : specification.getCopyCount());
        }
        return pages * job.getJobSpecification().getCopyCount();
    }
}
