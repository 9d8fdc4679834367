/*
 * Manages a printer's hot folders over REST, under the preferences path rather than the printer's
 * own path. Changes come in pairs. A check endpoint (/update, /enable, DELETE /{name}) returns the
 * service's verdict, and a matching confirm endpoint (/update/confirm, /enable/confirm,
 * /delete/{name}) calls the service method without the check prefix. Every handler delegates
 * directly to HotFolderService and passes no user name.
 */
package com.obdeza.ops.rest;

import com.obdeza.ops.model.printerpreferences.HotFolder;
import com.obdeza.ops.service.HotFolderService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.CrossOrigin;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PatchMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@CrossOrigin
@RestController
@RequestMapping("/ops/printers/preferences/{printerName}/hotfolder")
public class HotFolderController {

	private final HotFolderService hfService;

	@Autowired
	public HotFolderController(HotFolderService hfService) {
		this.hfService = hfService;
	}

	@PostMapping
	public HotFolder createHotFolder(@PathVariable String printerName, @RequestBody HotFolder hfData) {
		return hfService.addNewHF(printerName, hfData);
	}

	/**
	 * The index is bound as an int, so a non-numeric path segment fails binding before the service
	 * is called.
	 */
	@GetMapping(value = "/{index}")
	public HotFolder getHFInfo(@PathVariable String printerName, @PathVariable int index) {
		return hfService.getHFInfoByIndex(printerName, index);
	}

	/**
	 * Without an index the handler calls createNewHF, not a lookup, to produce the hot folder it
	 * returns.
	 */
	@GetMapping
	public HotFolder getDefaultHFInfo(@PathVariable String printerName) {
		return hfService.createNewHF(printerName);
	}

	/**
	 * Literal segments such as /all win over the /{index} pattern, so GET /all never reaches
	 * getHFInfo.
	 */
	@GetMapping(value = "/all")
	public List<HotFolder> getAllHFInfo(@PathVariable String printerName) {
		return hfService.getAllHFInfo(printerName);
	}

	@PatchMapping(value = "/update")
	public HotFolder checkUpdateHotFolder(@PathVariable String printerName, @RequestBody HotFolder updateHotFolder) {
		return hfService.checkUpdateHotFolder(printerName, updateHotFolder);
	}

	@PatchMapping(value = "/update/confirm")
	public HotFolder updateHotFolder(@PathVariable String printerName, @RequestBody HotFolder updateHotFolder) {
		return hfService.updateHotFolder(printerName, updateHotFolder);
	}

	@PatchMapping(value = "/enable")
	public HotFolder checkEnableHotFolder(@PathVariable String printerName, @RequestBody HotFolder hotFolder) {
		return hfService.checkEnableHotFolder(printerName, hotFolder);
	}

	@PatchMapping(value = "/enable/confirm")
	public void enableHotFolder(@PathVariable String printerName, @RequestBody HotFolder hotFolder) {
		hfService.enableHotFolder(printerName, hotFolder);
	}

	/**
	 * This DELETE only returns the list from checkBeforeDelete; the name reaches deleteHotFolder
	 * only through /delete/{name}.
	 */
	@DeleteMapping(value = "/{name}")
	public List<String> checkBeforeDelete(@PathVariable String printerName, @PathVariable String name) {
		return hfService.checkBeforeDelete(printerName, name);
	}

	@DeleteMapping(value = "/delete/{name}")
	public void deleteHotFolder(@PathVariable String printerName, @PathVariable String name) {
	 	hfService.deleteHotFolder(printerName, name);
	}

	/**
	 * The literal /empty path is matched before /{name}, so this request clears all entries
	 * through emptyAllHFInfo.
	 */
	@DeleteMapping(value = "/empty")
	public void emptyAllHFInfo(@PathVariable String printerName) {
		hfService.emptyAllHFInfo(printerName);
	}

}
