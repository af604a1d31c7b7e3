/*
 * Game event whose source is the Controlador that raised it.
 */
package evrafen;

import java.util.EventObject;

public class GUIEvent extends EventObject {
	public GUIEvent(Controlador controlador) {
		super(controlador);
	}
}
