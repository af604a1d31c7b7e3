/*
 * No-op GUIListener implementation, so a subclass overrides only the callbacks it needs.
 */
package evrafen;

public class GUIAdapter implements GUIListener {
	public void jogou(GUIEvent event, Peca pecaJogada, String nome,
			boolean ganhou) {
	}

	public void iniciou(GUIEvent event, Controlador controlador) {
	}

	public void desempate(GUIEvent event, Jogador jogador) {
	}
}
